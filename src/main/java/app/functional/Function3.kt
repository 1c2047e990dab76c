/*
 * Declares a three-argument callable whose call method maps P1–P3 to R.
 */
package app.functional

import app.kotlinext.KCallableLib

interface Function3<in P1, in P2, in P3, out R>: KCallableLib<R> {
   fun call(p1: P1, p2: P2, p3: P3): R
}

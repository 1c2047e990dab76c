/*
 * Declares a one-argument callable whose invoke maps P1 to R.
 */
package app.functional

import app.kotlinext.KCallableLib

interface Function1<in P1, out R> : KCallableLib<R> {

   fun invoke(p1: P1): R

}

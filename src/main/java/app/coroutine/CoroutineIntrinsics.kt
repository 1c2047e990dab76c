/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker object, typed as Any.
 */
package app.coroutine

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

fun suspendedMarker(): Any = COROUTINE_SUSPENDED

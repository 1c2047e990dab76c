package app.coroutine

import kotlin.coroutines.intrinsics.CoroutineSingletons

/**
 * Returns the marker a suspend function yields when it suspends instead of producing a value.
 */
fun suspendedMarker(): Any = CoroutineSingletons.COROUTINE_SUSPENDED

package com.rendalor.kotlin.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

fun countDownCoroutines(
    time: Long,
    step: Long = 1000L,
    scope: CoroutineScope,
    onTick: (Long) -> Unit,
    onFinish: (() -> Unit)? = null,
    onError: ((Throwable?) -> Unit)? = null
): Job {
    return flow {
        // Shadows the parameter, which is read-only and cannot be decremented.
        var time = time
        // Counts down including zero: time = 3 ticks 3, 2, 1, 0, then waits one more step before
        // completing. Negative time emits nothing.
        while (time >= 0) {
            emit(time--)
            delay(step)
        }
    }.flowOn(Dispatchers.Main)
        // onFinish runs when the countdown completes normally; onError gets the completion cause (null on normal completion)
        .onCompletion { if (it == null) onFinish?.invoke() }
        .onCompletion { onError?.invoke(it) }
        .onEach { onTick(it) }
        .launchIn(scope)
}

/**
 * Counts from time down to 0, calling next with each value one step apart; complete runs after 0
 * unless the job was cancelled.
 */
fun countDown(time: Long, step: Long, scope: CoroutineScope, next: (Long) -> Unit, complete: () -> Unit): Job =
    countDownCoroutines(time, step, scope, next, onError = { if (it == null) complete() })

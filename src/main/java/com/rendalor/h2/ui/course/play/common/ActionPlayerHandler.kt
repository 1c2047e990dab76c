/*
 * Runs a repeating 100 ms tick on its own background thread and reports each tick, and every tenth
 * tick, to callbacks. startTicking begins the loop and each handled message queues the next one.
 * release stops the loop and quit ends the thread.
 */
package com.rendalor.h2.ui.course.play.common

import android.os.Handler
import android.os.HandlerThread
import android.os.Message

class ActionPlayerHandler : Handler.Callback {

    companion object {
        const val UPDATE_MSG = 100
        const val TIME_SLICE_MS = 100
    }

    private val handlerLazy = lazy {
        val handlerThread = HandlerThread("ActionPlayerHandlerThread").apply { start() }
        Handler(handlerThread.looper,this)
    }

    var speed = 1.0f
    var onTick:(()->Unit)? = null
    var onComplete:(()->Unit)? = null

    private var elapsedMs = 0

    override fun handleMessage(msg: Message): Boolean {
        scheduleTick()
        elapsedMs+=TIME_SLICE_MS
        onTick?.invoke()
        // Ten ticks of TIME_SLICE_MS reach exactly 1000. speed only shortens the real delay, so at
        // speed 2 this fires after about 500 ms of wall time.
        if(elapsedMs==1000) {
            elapsedMs = 0
            onComplete?.invoke()
        }
        return true
    }

    /**
     * 分时切片
     */
    fun scheduleTick() {
        getHandler().removeMessages(UPDATE_MSG)
        getHandler().sendEmptyMessageDelayed(UPDATE_MSG, (TIME_SLICE_MS/speed).toLong())
    }

    fun startTicking() {
        getHandler().removeMessages(UPDATE_MSG)
        getHandler().sendEmptyMessage(UPDATE_MSG)
    }

    fun getHandler() = handlerLazy.value

    fun release() {
        getHandler().removeCallbacksAndMessages(null)
    }

    fun quit() {
        getHandler().looper.quitSafely()
    }
}

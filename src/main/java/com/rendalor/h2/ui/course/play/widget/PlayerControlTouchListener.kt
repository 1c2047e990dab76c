package com.rendalor.h2.ui.course.play.widget

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.player2.PlayerGestureListener
import kotlin.math.abs

/**
 * Turns touches on the player into the listener's gestures: a tap toggles the controls, a double
 * tap pauses or plays, a vertical drag on the left half sets the brightness and on the right half
 * the volume. Drags pass the finger's move in pixels (down is positive), then end with the values
 * from the drag's start.
 */
class PlayerControlTouchListener(context: Context, private val listener: PlayerGestureListener) : View.OnTouchListener {
    private val window = (context as Activity).window
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var view: View? = null
    // 0 no drag, 1 brightness, 2 volume
    private var dragMode = 0
    private var startBrightness = 0f
    private var startVolume = 0

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener.onGestureStart()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener.onDoubleTap()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (dragMode == 0) {
                if (abs(distanceY) <= abs(distanceX)) return false
                dragMode = if ((e1 ?: e2).x < (view?.width ?: 0) / 2) 1 else 2
                startBrightness = window.attributes.screenBrightness
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            }
            if (dragMode == 1) {
                listener.onBrightnessChange(-distanceY, window, startBrightness, false)
            } else {
                listener.onVolumeChange(-distanceY, audioManager, startVolume, false)
            }
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!listener.isGestureEnabled()) return false
        view = v
        val handled = detector.onTouchEvent(event)
        val action = event.actionMasked
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragMode != 0) {
            if (dragMode == 1) {
                listener.onBrightnessChange(0f, window, startBrightness, true)
            } else {
                listener.onVolumeChange(0f, audioManager, startVolume, true)
            }
            dragMode = 0
            listener.onGestureEnd()
        }
        return handled
    }
}

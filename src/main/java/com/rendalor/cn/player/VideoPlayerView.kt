/*
 * Abstract FrameLayout base for a video player. Subclasses supply playback through the abstract
 * members, and this class turns key and touch input into showing and hiding the controller. A
 * touch down followed by an up goes through performClick to toggleControllerVisibility, which
 * refuses while the error overlay is shown. System keys go to the framework. D-pad, enter and
 * media keys are forwarded to the controller with held-key repeats swallowed. Any other key
 * toggles the controller.
 */
package com.rendalor.cn.player

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.player.ErrorOverlay
import app.player.PlaybackController
import app.player.PlayerAttachListener
import app.player.PlayerControl
import com.rendalor.plugin.droidassist.LogTransform

/**
 * desc   :视频播放抽象类
 */
abstract class VideoPlayerView : FrameLayout, PlayerControl {
    var mVolume = 0f

    constructor(context: Context) : this(context, null as AttributeSet?)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    var shutterView: View? = null
    var bufferingView: View? = null
    var errorMonitor: ErrorOverlay? = null
    var controller: PlaybackController? = null

    var playerEventListener: PlayerAttachListener? = null
    /**
     * Set on ACTION_DOWN so that an ACTION_UP counts as a click only after a down was seen by this
     * view.
     */
    private var touchDown = false

    abstract override val currentPosition: Long

    abstract override val duration: Long

    /** Plays the URL from startTime (ms). */
    abstract fun startPlay(playUrl: String, startTime: Long)

    abstract fun release()

    abstract fun setRate(rate: Float)

    abstract fun setVolume(volume: Float)

    abstract fun setLoop(isRepeat: Boolean)

    abstract fun setMute(mute: Boolean)

    abstract fun setMirror(mirror: Boolean)

    abstract fun setRenderMode(mode: Int)

    fun refreshController(src: Boolean) {
        // True when there is no controller or its timeout is zero or negative; for example, a
        // timeout of 0 gives true, so the controller is shown again.
        val setHide = controller?.showTimeoutMs?.let { it <= 0 } ?: true
        val refresh = canShowController()
        // canShowController is true in this class, so the controller is always shown here; a
        // subclass returning false limits this to src being true or a non-positive timeout.
        if (src || setHide || refresh) {
            showController(refresh)
        }
    }

    fun showController(refresh: Boolean) {
        // refresh true sets a timeout of 0, otherwise DEFAULT_CONTROLLER_SHOW_TIME (3000).
        controller?.showTimeoutMs = if (refresh) 0 else DEFAULT_CONTROLLER_SHOW_TIME
        controller?.show()
    }

    open fun canShowController(): Boolean {
        return true
    }

    fun toggleControllerVisibility(): Boolean  {
        LogTransform.d("com.rendalor.cn.player.VideoPlayerView.toggleControllerVisibility()", javaClass.name, "toggleControllerVisibility()")
        // Returning false lets performClick report the click as unhandled while an error is
        // displayed.
        if (errorMonitor?.isErrorShown==true) return false
        // With a null controller this is not false, so the else branch runs and hide is a no-op.
        if (controller?.isControllerVisible == false) {
            refreshController(true)
        } else {
            controller?.hide()
        }
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        LogTransform.d("com.rendalor.cn.player.VideoPlayerView.onKeyDown(int,android.view.KeyEvent)", javaClass.name, "onKeyDown()--keyCode:$keyCode")
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_VOLUME_MUTE,
            KeyEvent.KEYCODE_MENU,
            KeyEvent.KEYCODE_CALL,
            KeyEvent.KEYCODE_ENDCALL -> super.onKeyDown(keyCode, event)
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                controller?.dispatchKeyEvent(keyCode, event)
                true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                controller?.dispatchKeyEvent(keyCode, event)
                true
            }
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                // Elvis binds tighter than >=, so a null event counts as repeat 0 and is
                // forwarded; repeats from a held key are consumed so one press acts once.
                if (event?.repeatCount ?: 0 >= 1)
                    true
                else {
                    controller?.dispatchKeyEvent(keyCode, event)
                    true
                }
            }
            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_HEADSETHOOK,
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                if (event?.repeatCount ?: 0 >= 1)
                    true
                else {
                    controller?.dispatchKeyEvent(keyCode, event)
                    true
                }
            }
            else -> {
                // The first press of any unlisted key toggles the controller, then the framework's
                // result is returned.
                if (event?.repeatCount ?: 0 >= 1) {
                    true
                } else {
                    toggleControllerVisibility()
                    super.onKeyDown(keyCode, event)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var handled = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDown = true
                handled = true
            }
            // ACTION_MOVE and other actions are not handled, so those events return false.
            MotionEvent.ACTION_UP -> if (touchDown) {
                touchDown = false
                handled = performClick()
            }
        }
        return handled
    }

    override fun performClick(): Boolean {
        // The super call keeps View's click listener and accessibility behaviour; the toggle's
        // result decides the return value.
        super.performClick()
        return toggleControllerVisibility()
    }

    companion object {
        /**
         * Used as showTimeoutMs whenever the controller is shown without refresh.
         */
        private const val DEFAULT_CONTROLLER_SHOW_TIME = 3000
    }
}

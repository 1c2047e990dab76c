/*
 * Base control overlay bound to a Player. setPlayer moves its listener to the new player, and
 * player events, attachment and show() all call refreshState, which updates the play/pause button
 * and the progress. The progress refresh reposts itself once per second while the view is visible
 * and attached and playback is neither ended nor idle. Detaching cancels the pending post, and
 * subclasses override the open hooks to draw the actual controls.
 */
package com.rendalor.h2.ui.course.play.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.Player

open class DefaultPlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onAttachedToWindow = false
        private set

    var mShowBufferingSpinner = false
        private set

    /**
     * getPlayer throws until setPlayer has run, which is why refreshState checks isInitialized
     * first.
     */
    private lateinit var player: Player

    private val componentListener = PlayerEventListener()

    val updateProgressAction = Runnable { updateProgress() }

    /** Overridden by subclasses; false by default. */
    open fun isPlaybackActive(): Boolean = false

    fun show() {
        visibility = VISIBLE
        refreshState()
    }

    open fun onPlaybackStateUpdated(playbackState: Int) {}

    open fun onPlayerStateUpdated(playWhenReady: Boolean, playbackState: Int) {}

    open fun setShowBufferingSpinner(show: Boolean) {
        mShowBufferingSpinner = show
    }

    fun getPlayer(): Player = player

    open fun updateProgress() {
        // Removing the pending post before re-posting keeps at most one progress loop queued,
        // however often events call this.
        if (isControlVisible && isAttachedToWindow) {
            removeCallbacks(updateProgressAction)
            val playbackState = getPlayer().playbackState
            // Both playing and paused-while-ready or buffering poll every 1000 ms. Ended or idle
            // returns without re-posting, which stops the loop until an event restarts it.
            val delayMs = if (getPlayer().isPlaying) {
                1000
            } else if (playbackState != Player.STATE_ENDED && playbackState != Player.STATE_IDLE) {
                1000
            } else {
                return
            }
            postDelayed(updateProgressAction, delayMs.toLong())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachedToWindow = true
        refreshState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onAttachedToWindow = false
        removeCallbacks(updateProgressAction)
    }

    fun setPlayer(player: Player) {
        // Passing the same player does nothing, so its listener is never added twice. A different
        // player first removes the listener from the old one.
        if (this::player.isInitialized) {
            if (getPlayer()===player) {
                return
            }
            getPlayer().removeListener(componentListener)
        }
        this.player = player
        player.addListener(componentListener)
        refreshState()
    }

    /** Returns whether the controller is currently visible.  */
    val isControlVisible: Boolean
        get() = visibility == VISIBLE

    /** Refreshes the state of the player control view.  */
    fun refreshState() {
        if (!this::player.isInitialized) {
            return
        }
        updatePlayPauseButton()
        updateTimeline()
    }

    /** Subclasses update the play/pause button; only runs while visible and attached. */
    open fun updatePlayPauseButton() {
        if (!isControlVisible || !isAttachedToWindow) {
            return
        }
    }

    private fun updateTimeline() {
        updateProgress()
    }

    private inner class PlayerEventListener : Player.EventListener {
        override fun onEvents(player: Player, events: Player.Events) {
            // One onEvents call can carry several flags, and each check runs on its own, so a
            // playback state change updates both the button and the progress.
            if (events
                    .containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED,
                        Player.EVENT_PLAY_WHEN_READY_CHANGED)) {
                updatePlayPauseButton()
            }
            if (events
                    .containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED,
                        Player.EVENT_PLAY_WHEN_READY_CHANGED,
                        Player.EVENT_IS_PLAYING_CHANGED)) {
                updateProgress()
            }
            if (events
                    .containsAny(Player.EVENT_POSITION_DISCONTINUITY,
                        Player.EVENT_TIMELINE_CHANGED)) {
                updateTimeline()
            }

        }
    }
}

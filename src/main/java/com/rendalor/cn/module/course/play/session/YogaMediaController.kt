package com.rendalor.cn.module.course.play.session

import android.content.Context
import android.media.AudioManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import app.player2.PlayerGestureListener
import app.util3.DurationFormatter
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewSessionPlayControlBinding
import com.rendalor.cn.module.course.play.RendaLorPlayer
import com.rendalor.h2.model.Action
import com.rendalor.h2.ui.course.play.widget.PlayerControlTouchListener
import java.util.Locale

/**
 * The offline player's control overlay, placed in the anchor view: back, play/pause (the "music"
 * check box), previous and next action, volume, the action menu, the chaptered seek bar, the
 * current action's name, number and time left, and the brightness/volume drag indicator.
 */
class YogaMediaController(private val context: Context) : PlayerGestureListener {

    /** What the overlay asks of the player screen; the seek bar's moves go to it as well. */
    interface PlayActionListener : IntervalProgressBar.OnSeekBarChangeListener {
        fun onPrevious()

        fun onNext()

        /** The volume button. */
        fun onMusicToggled(visible: Boolean)

        /** Closes the action panel if it is open; true when it was, which uses up the tap. */
        fun hasNext(): Boolean

        fun onBackClick()

        fun onPlayMenu()
    }

    private val binding = ViewSessionPlayControlBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_session_play_control, null)
    )
    private lateinit var listener: PlayActionListener
    private var window: Window? = null
    private var limitSeconds = 0
    private val touchListener by lazy { PlayerControlTouchListener(context, this) }
    // The indicator's level (0..100) during a drag, -1 between drags.
    private var dragLevel = -1f

    init {
        binding.pbCenter.max = 100
        binding.clCenter.visibility = View.GONE
        setControlsVisible(false)
        ClickBinder.bindClick({ v -> onClick(v) }, binding.ivBack, binding.ivActionPrevious, binding.ivActionNext,
            binding.ivPlayMusic, binding.ivPlayMenu, binding.ivPlayMenuTips)
    }

    fun setActionListener(listener: PlayActionListener) {
        this.listener = listener
        binding.intervalProgressBar.setOnSeekBarChangeListener(listener)
    }

    /** The window whose brightness the left-side drag sets. */
    fun setWindow(window: Window) {
        this.window = window
    }

    fun setAnchorView(anchor: View) {
        (anchor as ViewGroup).addView(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** End times of every action but the last, and the session's total, in ms. */
    fun setIntervals(intervals: LongArray, total: Long) {
        binding.intervalProgressBar.setIntervalArrays(*intervals)
        binding.intervalProgressBar.setMax(total)
    }

    fun setMusicCheckedListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.cbPlay.setOnCheckedChangeListener(listener)
    }

    fun setMusicClickable(clickable: Boolean) {
        binding.cbPlay.isEnabled = clickable
    }

    fun setMusicChecked(checked: Boolean) {
        binding.cbPlay.isChecked = checked
    }

    /** Whether the controls show. */
    val isMusicVisible: Boolean
        get() = binding.clControl.visibility == View.VISIBLE

    /** Whether the play button is on. */
    val isMusicChecked: Boolean
        get() = binding.cbPlay.isChecked

    /** One tap closes an open action panel, or else shows or hides the controls; two taps play or pause. */
    fun handleTap(taps: Int) {
        if (taps == 2) {
            if (binding.cbPlay.isEnabled) binding.cbPlay.toggle()
        } else if (!listener.hasNext()) {
            setControlsVisible(!isMusicVisible)
        }
    }

    fun handleTouch(event: MotionEvent): Boolean = touchListener.onTouch(binding.root, event)

    /**
     * Shows the action at index: its title, its number, its time left from position (ms into it),
     * and the bar at elapsedTime (the actions before it) plus position. Previous and next hide at
     * the ends, and both hide with a time limit or a single action.
     */
    fun updateActionInfo(elapsedTime: Int, position: Long, acts: List<RendaLorPlayer.Act>?, actions: List<Action>?,
                         index: Int, finished: Boolean) {
        val act = acts?.getOrNull(index) ?: return
        binding.tvActName.text = String.format("当前动作：%s", act.title)
        binding.tvActPosition.text = String.format(Locale.CHINA, "%d/%d", index + 1, acts.size)
        val noSwitch = limitSeconds > 0 || acts.size <= 1
        binding.ivActionPrevious.visibility = if (noSwitch || index == 0) View.INVISIBLE else View.VISIBLE
        binding.ivActionNext.visibility = if (noSwitch || index == acts.size - 1) View.INVISIBLE else View.VISIBLE
        updateProgress(act.getPlayTime() - position, elapsedTime, position)
    }

    fun updateProgress(remaining: Long, elapsedTime: Int, position: Long) {
        binding.tvRemainTime.text = DurationFormatter.formatMinutesSeconds(remaining)
        binding.intervalProgressBar.setProgress(elapsedTime + position)
    }

    fun hideAllControls() {
        setControlsVisible(false)
    }

    /** The intro video is gone: the controls show. */
    fun onCoverVideoHidden() {
        setControlsVisible(true)
    }

    /** With a time limit (seconds, 0 for none) the volume, the menu and seeking are off. */
    fun setLockLevel(limitSeconds: Int) {
        this.limitSeconds = limitSeconds
        if (limitSeconds > 0) {
            binding.ivPlayMusic.visibility = View.GONE
            binding.ivPlayMenu.visibility = View.GONE
            binding.intervalProgressBar.setSeekEnable(false)
        } else {
            binding.intervalProgressBar.setSeekEnable(true)
        }
    }

    /** This overlay has no screen-lock button (it is for casting to a smart screen), so nothing shows. */
    fun showLockButton(show: Boolean) {
    }

    /** A drag on the seek bar hides the controls while the preview shows. */
    fun onSeekIndexChanged() {
        setControlsVisible(false)
        binding.clCenter.visibility = View.GONE
    }

    private fun setControlsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.clControl.visibility = visibility
        binding.clActInfo.visibility = visibility
        binding.intervalProgressBar.visibility = visibility
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> listener.onBackClick()
            R.id.iv_action_previous -> listener.onPrevious()
            R.id.iv_action_next -> listener.onNext()
            R.id.iv_play_music -> listener.onMusicToggled(true)
            else -> {
                binding.ivPlayMenuTips.visibility = View.GONE
                listener.onPlayMenu()
            }
        }
    }

    override fun isGestureEnabled() = true

    override fun onGestureStart() = handleTap(1)

    override fun onDoubleTap() = handleTap(2)

    override fun onGestureEnd() {
        dragLevel = -1f
        binding.clCenter.visibility = View.GONE
    }

    override fun onBrightnessChange(distanceY: Float, activityWindow: Window, currentBrightness: Float, isChangePosition: Boolean) {
        if (isChangePosition) return
        val target = window ?: activityWindow
        val attributes = target.attributes
        val from = if (attributes.screenBrightness < 0) 0.5f else attributes.screenBrightness
        attributes.screenBrightness = dragTo(R.drawable.icon_brightness_indicator, from, distanceY)
        target.attributes = attributes
    }

    override fun onVolumeChange(distanceY: Float, mAudioManager: AudioManager, currentVolume: Int, isAdjustAudio: Boolean) {
        if (isAdjustAudio) return
        val max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val level = dragTo(R.drawable.icon_volume_indicator, currentVolume / max.toFloat(), distanceY)
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (level * max).toInt(), 0)
    }

    /** Moves the indicator from the fraction `from` (on a drag's first move); 1080 px down lowers it by 100. */
    private fun dragTo(icon: Int, from: Float, distanceY: Float): Float {
        if (dragLevel < 0) dragLevel = from * 100
        dragLevel = (dragLevel - distanceY * 100 / 1080).coerceIn(0f, 100f)
        binding.clCenter.visibility = View.VISIBLE
        binding.ivCenterIndicator.setImageResource(icon)
        binding.pbCenter.progress = dragLevel.toInt()
        return dragLevel / 100
    }
}

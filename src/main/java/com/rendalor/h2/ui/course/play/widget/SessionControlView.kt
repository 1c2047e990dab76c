/*
 * A composite player overlay for a course session: it shows a top control bar, a play button,
 * current-action info and a bottom interval progress bar with remaining time, and turns touch
 * gestures into brightness, volume, control toggling and double-tap play/pause. The host must call
 * setSpecialPlayer, setControlListener and setLimitSeconds before displayUi, because displayUi
 * reads the player with !!, the seek and click handlers use the lateinit listeners, and the limit
 * is checked there. After that, player callbacks drive reportEvent, which moves the bar and hides
 * the controls after five ticks. The center indicator's progress is shared between brightness and
 * volume, and centerHoldsBrightness records which one it holds.
 */
package com.rendalor.h2.ui.course.play.widget

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.Animation
import app.analytics.ClickEventBuilder
import app.player2.PlayerGestureListener
import app.player2.SeekToViewController
import app.util.PrefsStore
import app.util3.CommonUtil
import com.google.android.exoplayer2.Player
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewSessionControlBinding
import com.rendalor.cn.module.course.play.session.IntervalProgressBar
import com.rendalor.h2.model.Action
import com.rendalor.h2.ui.course.play.common.ActionPlayer
import com.rendalor.h2.ui.course.play.common.PlayerViewAnim
import com.rendalor.plugin.droidassist.LogTransform
import java.util.Locale
import kotlin.math.roundToInt
import playback.ActionMediaSource
import playback.PlaybackListener
import playback.SessionMediaSource
import listener.SessionBackListener
import ui.toast.ToastUtils
import click.ClickBinder

/**
 * Function: Session of Control View
 * 组合式自定义View:
 * 底部底部播放进度条,当前时间,下一动作/结束
 * 顶部播放控制view
 * */
class SessionControlView : DefaultPlayerControlView, PlaybackListener {

    /**
     * Inflated and bound in the constructor; every UI method reaches its views through it.
     */
    private lateinit var binding: ViewSessionControlBinding
    /**
     * Set by displayUi; updateActionInfo reads its action count, so displayUi must run first.
     */
    private lateinit var mSessionMediaSource: SessionMediaSource
    /**
     * Null until setSpecialPlayer; gesture and seek callbacks check for null, but
     * updateIntervalProgress uses !!.
     */
    private var actionPlayer: ActionPlayer? = null
    /**
     * Set by setControlListener; it must be set before any seek bar callback or menu, music,
     * previous or next click runs.
     */
    private lateinit var mControlListener: SeekToViewController
    private lateinit var uiListener: SessionBackListener
    private var actions: List<Action>? = null
    /**
     * Zero or less means no limit; hasLimitSeconds only tests for a value above zero.
     */
    private var limitSeconds = 0
    /**
     * True while centerProgress holds a brightness percent, false while it holds a volume percent;
     * switching gesture types reloads the value from the window or the audio stream.
     */
    private var centerHoldsBrightness = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Seeds the center progress with the current music volume, which matches centerHoldsBrightness
     * starting false.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflating with attachToRoot true makes the layout a child of this view before it is
        // bound.
        binding = ViewSessionControlBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_session_control, this, true))
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val skipValue = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        //初始化音量
        binding.centerProgress.setMax(100)
        // Integer percent, e.g. volume 7 of max 15 gives 7*100/15 = 46.
        binding.centerProgress.setProgress(skipValue * 100 / maxVolume)
        // Seeking starts enabled; displayUi turns it off when a time limit is set.
        binding.intervalProgressBar.setSeekEnable(true)
        initGestures()
    }

    /**
     * Stores the session source, routes its download percent to the debug text and lays out the
     * interval bar from the attached player's cumulative times.
     */
    fun displayUi(autoPlay: Boolean, sessionMediaSource: SessionMediaSource) {
        this.mSessionMediaSource = sessionMediaSource
        mSessionMediaSource.setProgressListener { percent: Int -> setDownloadProgressText(percent) }
        //设置进度
        updateIntervalProgress()
        //若是限时,则不显示音乐等
        if (hasLimitSeconds()) {
            // With a limit, music, menu and seeking are all removed.
            binding.playMusic.visibility = GONE
            binding.playMenu.visibility = GONE
            binding.intervalProgressBar.setSeekEnable(false)
        }
    }


    /**
     * Maps a 0–100 percent to an icon: below 3 is muted, 3–32, 33–65 and 66–99 use the three
     * louder icons; e.g. 50 picks ic_volume_66. At 100 or above no branch matches, so the icon
     * stays as it was.
     */
    private fun setVolumeImg(volume: Int) {
        if (volume < 3) {
            binding.centerIndicator.setImageResource(R.drawable.ic_volume_0)
        } else if (volume < 33) {
            binding.centerIndicator.setImageResource(R.drawable.ic_volume_33)
        } else if (volume < 66) {
            binding.centerIndicator.setImageResource(R.drawable.ic_volume_66)
        } else if (volume < 100) {
            binding.centerIndicator.setImageResource(R.drawable.ic_volume_100)
        }
    }

    /**
     * Called once from the constructor; wires the touch gesture listener, the click handlers and
     * the interval seek bar callbacks.
     */
    private fun initGestures() {
        val sessionGestureListener: PlayerGestureListener = object : PlayerGestureListener {
            // Gestures act only while a player is attached and its current step is timed.
            override fun isGestureEnabled(): Boolean
                {
                    val player = actionPlayer
                    return player != null && player.currentStep.isTimed
                }

            override fun onGestureStart() {
                toggleControlsVisibility()
            }

            // Fades the center indicator out only if a brightness or volume drag showed it.
            override fun onGestureEnd() {
                if (binding.center.visibility == VISIBLE) {
                    binding.center.visibility = INVISIBLE
                    binding.center.startAnimation(PlayerViewAnim.getAnimation(PlayerViewAnim.Anim.OUT_ALPHA, context))
                }
            }

            // When end is true, the final window brightness is compared with old and one analytics
            // label for the direction is reported; nothing is reported if it did not change.
            override fun onBrightnessChange(rate: Float, window: Window, old: Float, end: Boolean) {
                if (end) {
                    val attributes = window.attributes
                    if (old != attributes.screenBrightness) {
                        ClickEventBuilder.factory.create(600012).withSourceUrl(if (old > attributes.screenBrightness) "调暗" else "调亮").report()
                    }
                } else {
                    binding.center.visibility = VISIBLE
                    binding.centerIndicator.setImageResource(R.drawable.icon_brightness_indicator)
                    val lp = window.attributes
                    binding.centerProgress.setMax(100)
                    // On a switch from volume, seeds from the window brightness; a negative
                    // screenBrightness falls back to the system setting (0–255, default 255), e.g.
                    // 128 gives 0.502, which becomes 50.
                    if (!centerHoldsBrightness) {
                        centerHoldsBrightness = true
                        val current = if (lp.screenBrightness >= 0) lp.screenBrightness
                            else Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255) / 255f
                        binding.centerProgress.setProgress((current * 100).roundToInt().coerceIn(0, 100))
                    }
                    // rate/1080 at two decimals, times 100, is the step in percent, e.g. rate 216
                    // gives 0.2 and 20 points; it is subtracted, so a positive rate lowers the
                    // value.
                    val degree = CommonUtil.divideScaled(rate, 1080.0f, 2).times(100).toInt()
                    val progress = (binding.centerProgress.getProgress() - degree).coerceAtLeast(0).coerceAtMost(100)
                    // The index is progress*0.42 rounded, so 0–100 maps to 0–42 (50 gives 21) and
                    // brightnessIcons() needs at least 43 entries.
                    binding.centerIndicator.setImageResource(PlayerViewAnim.brightnessIcons()[(progress * 0.42).roundToInt()])
                    binding.centerProgress.setProgress(progress)
                    // Writes progress/100 back to the window, e.g. 50 becomes 0.5.
                    lp.screenBrightness = CommonUtil.divideInts(binding.centerProgress.getProgress(), 100, 2)
                    window.attributes = lp
                }
            }

            // When end is true, the label depends on whether oldVolume is above the current stream
            // volume; an unchanged volume gets the second label.
            override fun onVolumeChange(rate: Float, audio: AudioManager, oldVolume: Int, end: Boolean) {
                if (end) {
                    ClickEventBuilder.factory.create(600012).withSourceUrl(if (oldVolume > audio.getStreamVolume(AudioManager.STREAM_MUSIC)) "调小" else "调大").report()
                } else {
                    binding.center.visibility = VISIBLE
                    binding.centerIndicator.setImageResource(R.drawable.icon_volume_indicator)
                    val maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    binding.centerProgress.setMax(100)
                    // On a switch from brightness, reseeds the percent from the real stream
                    // volume.
                    if (centerHoldsBrightness) {
                        centerHoldsBrightness = false
                        binding.centerProgress.setProgress(audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / maxVolume)
                    }
                    // Uses the same rate/1080 percent step as brightness.
                    val degree = CommonUtil.divideScaled(rate, 1080.0f, 2).times(100).toInt()
                    val volume = binding.centerProgress.getProgress() - degree
                    setVolumeImg(volume)
                    binding.centerProgress.setProgress(volume)
                    // The stream index comes from the just-updated progress through
                    // convertVolumeToStream.
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, convertVolumeToStream(maxVolume), 0)
                }
            }

            // The analytics label is chosen from the state before toggling; only pausing shows a
            // toast.
            override fun onDoubleTap() {
                val p = actionPlayer
                if (p != null) {
                    ClickEventBuilder.factory.create(600012).withSourceUrl(if (p.isPlaying()) "暂停" else "继续").report()
                    if (p.isPlaying()) {
                        p.pause()
                        ToastUtils.showToast(context.getString(R.string.paused))
                    } else {
                        p.play()
                    }
                }
            }
        }
        setOnTouchListener(PlayerControlTouchListener(context, sessionGestureListener))
        // Each listed view sends its clicks to onControlClick, which dispatches on the view id.
        ClickBinder.bind({ view -> onControlClick(this, view) }, binding.back, binding.playMusic, binding.playMenu,
                binding.playMenuTips, binding.actionPrevious, binding.playButton, binding.actionNext)

        binding.intervalProgressBar.setOnSeekBarChangeListener(object : IntervalProgressBar.OnSeekBarChangeListener {
            // While dragging across an interval, shows the seek preview at that index, hides the
            // controls, play button and center indicator, and stops the player's countdown.
            override fun onIndexChanged(seekPosition: Int) {
                if (actionPlayer == null) return
                mControlListener.showOrHideSeekToView(true, seekPosition)
                binding.control.visibility = GONE
                binding.play.visibility = GONE
                binding.center.visibility = GONE
                actionPlayer!!.stopCountdown()
            }

            // Reports the drag direction, then seeks the player to the chosen index and time.
            override fun onPlayerSeek(seekPosition: Int, seekTime: Long, dragDirection: String) {
                if (actionPlayer == null) return
                ClickEventBuilder.factory.create(600012).withSourceUrl(dragDirection).report()
                actionPlayer!!.seekTo(seekPosition, seekTime)
            }

            override fun onSeekEnd() {
                mControlListener.showOrHideSeekToView(false)
            }
        })
    }

    /**
     * Counts reportEvent ticks while the controls are visible; reset on each toggle and on every
     * tick while they are hidden.
     */
    private var tipsCounter = 0
    /**
     * Flips the control bar and play button together with one shared fade animation; the play
     * button stays invisible while the buffering spinner is shown.
     */
    private fun toggleControlsVisibility() {
        tipsCounter = 0
        val controlsView = binding.control
        val immediately: Int
        val singleVisibility: Int
        val animation: Animation?
        if (controlsView.visibility == VISIBLE) {
            singleVisibility = INVISIBLE
            immediately = INVISIBLE
            animation = PlayerViewAnim.getAnimation(PlayerViewAnim.Anim.OUT_ALPHA, context)
        } else {
            singleVisibility = VISIBLE
            //处于缓冲状态,按钮应该INVISIBLE
            immediately = if (mShowBufferingSpinner) INVISIBLE else VISIBLE
            animation = PlayerViewAnim.getAnimation(PlayerViewAnim.Anim.IN_ALPHA, context)
        }
        // Only views whose visibility really changes are animated, so a view already in the target
        // state does not replay the fade.
        if (controlsView.visibility != singleVisibility) {
            controlsView.visibility = singleVisibility
            controlsView.startAnimation(animation)
        }
        if (binding.play.visibility != immediately) {
            binding.play.visibility = immediately
            binding.play.startAnimation(animation)
        }
    }

    /**
     * Each tick updates the remaining time and bar progress; on the fifth consecutive tick with
     * the controls shown they are toggled off, which also resets the counter.
     */
    override fun reportEvent(remainTime: String, progress: Long) {
        binding.remainTime.text = remainTime
        binding.intervalProgressBar.setProgress(progress)
        // 控制栏显示时,计数满5次后自动隐藏
        if (binding.control.visibility == VISIBLE) {
            if (++tipsCounter == 5) {
                LogTransform.d("com.rendalor.h2.ui.course.play.widget.SessionControlView.updateProgress(java.lang.String,long)", "SessionPlayActivity", "onTick--onSingleTap()")
                toggleControlsVisibility()
            }
        } else {
            tipsCounter = 0
        }
    }

    /**
     * progress/100 at two decimals times maxVolume, scaled to zero decimals, e.g. 46 with max 15
     * gives 0.46*15 = 6.9 before scaling.
     */
    private fun convertVolumeToStream(maxVolume: Int): Int {
        return CommonUtil.multiplyScaled(CommonUtil.divideInts(binding.centerProgress.getProgress(), 100, 2), maxVolume.toFloat(), 0)
    }

    /**
     * This and setPlaybackTypeText change the debug texts only while playback is active.
     */
    private fun setDownloadProgressText(percent: Int) {
        if (!isPlaybackActive()) return
        binding.testDownloadProgress.text = "课程包下载进度:$percent%"
    }

    private fun setPlaybackTypeText(fromFile: Boolean) {
        if (!isPlaybackActive()) return
        binding.testPlayType.text = if (fromFile) "课程包播放" else "流媒体播放"
    }

    /**
     * Skipped once the menu has been opened (that click stores the preference) or when a time
     * limit is set.
     */
    fun showPlayMenuTips() {
        if (PrefsStore.getBooleanOrFalse("play_session_plan_munu_hide")) return
        if (hasLimitSeconds()) return
        binding.playMenuTips.visibility = VISIBLE
        binding.playMenuTipsAnim.visibility = VISIBLE
        binding.playMenuTipsAnim.startAnimation(PlayerViewAnim.getAnimation(PlayerViewAnim.Anim.PLAY_MENU_TIPS, context))
    }

    private fun hasLimitSeconds(): Boolean {
        return limitSeconds > 0
    }

    /**
     * Buffering hides the play button right away; it is not shown again here, only by a later
     * toggle or setControlsVisibility.
     */
    override fun setShowBufferingSpinner(showBufferingSpinner: Boolean) {
        super.setShowBufferingSpinner(showBufferingSpinner)
        if (showBufferingSpinner) {
            binding.play.visibility = INVISIBLE
        }
    }

    /**
     * After the last action, all four control areas are hidden without animation.
     */
    override fun onLastActionCompletion() {
        super<PlaybackListener>.onLastActionCompletion()
        LogTransform.d("com.rendalor.h2.ui.course.play.widget.SessionControlView.onLastActionCompletion()", "SessionPlayActivity", "onLastActionCompletion()")
        setControlsVisibility(INVISIBLE)
    }

    /**
     * With no player, or while buffering or ended, the button image is left as it is; otherwise it
     * shows pause while playing and play while stopped.
     */
    override fun updatePlayPauseButton() {
        super.updatePlayPauseButton()
        val player = actionPlayer
        // While buffering or ended the play button keeps its current image.
        if (player == null
            || player.getPlaybackState() == Player.STATE_ENDED
            || player.getPlaybackState() == Player.STATE_BUFFERING) {
            return
        }
        binding.playButton.setImageResource(if (player.isPlaying()) R.drawable.icon_video_pause_large_gary else R.drawable.icon_video_play_large_grey)
    }

    fun setControlListener(controlListener: SeekToViewController, listener: SessionBackListener) {
        this.mControlListener = controlListener
        this.uiListener = listener
    }

    fun setSpecialPlayer(player: ActionPlayer) {
        // Registers this view for playback callbacks before it is stored, so reportEvent and
        // onLastActionCompletion reach it.
        player.addListener(this)
        this.actionPlayer = player
    }

    /**
     * Shows the action title and a 1-based position, e.g. previousIndex() 2 of 5 actions gives
     * "3/5". The arrows are hidden under a time limit or with one action; otherwise isActionType1
     * hides previous and isActionType3 hides next.
     */
    fun updateActionInfo(mediaSource: ActionMediaSource) {
        val action = mediaSource.action
        setPlaybackTypeText(action.isFile)
        val total = mSessionMediaSource.actions.size
        binding.actName.text = String.format("当前动作：%s", action.title)
        binding.actPosition.text = String.format(Locale.CHINA, "%d/%d", mediaSource.previousIndex() + 1, total)
        if (hasLimitSeconds() || total <= 1) {
            binding.actionPrevious.visibility = INVISIBLE
            binding.actionNext.visibility = INVISIBLE
        } else {
            binding.actionPrevious.visibility = if (mediaSource.isActionType1) INVISIBLE else VISIBLE
            binding.actionNext.visibility = if (mediaSource.isActionType3) INVISIBLE else VISIBLE
        }
    }

    /**
     * getCumulativeTimes gives a pair: the first array is copied and spread as interval
     * boundaries, the second value becomes the bar maximum.
     */
    fun updateIntervalProgress() {
        val (first, last) = actionPlayer!!.getCumulativeTimes()
        binding.intervalProgressBar.setIntervalArrays(*first.copyOf())
        binding.intervalProgressBar.setMax(last)
    }

    fun setActions(actions: List<Action>) {
        this.actions = actions
    }

    fun setLimitSeconds(limitSeconds: Int) {
        this.limitSeconds = limitSeconds
    }

    /**
     * Sets the control bar, play button, action info and progress bar to one visibility with no
     * animation, unlike toggleControlsVisibility.
     */
    fun setControlsVisibility(visibility: Int) {
        binding.control.visibility = visibility
        binding.play.visibility = visibility
        binding.actInfo.visibility = visibility
        binding.intervalProgressBar.visibility = visibility
    }

    companion object {
        /**
         * Lives in the companion and takes the control view as a parameter; the ClickBinder lambda
         * passes this view in.
         */
        private fun onControlClick(view: SessionControlView, v: View) {
            when (v.id) {
                R.id.iv_back -> {
                    ClickEventBuilder.factory.create(600012).report()
                    (view.context as Activity).onBackPressed()
                }
                R.id.iv_play -> {
                    val player = view.actionPlayer ?: return
                    if (player.isPlaying()) player.pause() else player.play()
                }
                // Stops and hides the menu tips, toggles the controls and stores the preference so
                // showPlayMenuTips returns early from then on, then hides the seek view.
                R.id.iv_play_menu, R.id.iv_play_menu_tips -> {
                    val binding = view.binding
                    PlayerViewAnim.getAnimation(PlayerViewAnim.Anim.PLAY_MENU_TIPS, view.context).cancel()
                    binding.playMenuTipsAnim.clearAnimation()
                    binding.playMenuTips.visibility = GONE
                    binding.playMenuTipsAnim.visibility = GONE
                    view.toggleControlsVisibility()
                    PrefsStore.putBoolean("play_session_plan_munu_hide", true)
                    //动作列表埋点
                    ClickEventBuilder.factory.create(600012).report()
                    view.mControlListener.hideSeekToView()
                }
                R.id.iv_play_music -> {
                    val binding = view.binding
                    //背景音乐选择埋点
                    ClickEventBuilder.factory.create(600012).report()
                    // Choosing music resets the seek view through the control listener.
                    view.mControlListener.resetSeekToView()
                }
                // Previous and next open the seek view with false and true as its direction flag.
                R.id.iv_action_previous -> view.mControlListener.showSeekToView(false)
                R.id.iv_action_next -> view.mControlListener.showSeekToView(true)
                else -> {
                }
            }
        }
    }
}

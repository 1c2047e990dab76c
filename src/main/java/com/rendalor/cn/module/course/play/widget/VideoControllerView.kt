/*
 * A playback control overlay that drives a PlayerControl through a play/pause check button and a
 * TimeSeekBar, and starts out GONE. show() fades the top bar, bottom group and play button in and
 * arms an auto-hide timer. hide() fades them out, and the shared fade-out listener then sets the
 * whole view GONE. Progress comes from a main-looper Handler loop of SHOW_PROGRESS messages, which
 * scheduleProgressUpdate() starts and beginDragging() stops. Seeks made from the bar are debounced
 * through pendingSeek, and the showing and dragging flags link these paths. setPlayer() is
 * expected before the bar is released, because onStopTrackingTouch dereferences player with !!.
 */
package com.rendalor.cn.module.course.play.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.MediaControllerBinding
import com.rendalor.h2.widget.TimeSeekBar
import com.rendalor.plugin.droidassist.LogTransform
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Formatter
import java.util.Locale
import app.util.AudioFocusManager
import app.player.PlaybackController
import app.player.PlayerControl
import app.player.VisibilityListener
import click.ClickBinder

class VideoControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)  : FrameLayout(context, attrs, defStyleAttr), PlaybackController, AudioFocusManager.FocusListener {

    private var player: PlayerControl? = null        //MediaPlayer对象
    private var formatBuilder: StringBuilder? = null //格式字符串生成器
    private var formatter: Formatter? = null         //格式生成器

    private var showing: Boolean = false             //是否显示控制器
    private var duration: Long = 0                   //视频总时长
    private var position: Long = 0                   //视频当前进度
    private var screenOnHelper: AudioFocusManager? = null
    private var dragging: Boolean = false            //是否拖动Seekbar

    private var fadeInAnimation: AlphaAnimation? = null
    private var fadeOutAnimation: AlphaAnimation? = null
    /**
     * Holds the latest debounced seek. Each user progress change cancels the previous one, so only
     * the last value reaches the player.
     */
    private var pendingSeek: Runnable? = null
    private val visibilityListeners = mutableListOf<VisibilityListener>()

    private var handler: Handler? = null
    /**
     * This 1000 ms value is both the seek debounce delay and the first delay of the progress loop.
     * The loop then repeats every 100 ms.
     */
    private val progressIntervalMs: Long = DEFAULT_PROGRESS_INTERVAL_MS

    private val binding: MediaControllerBinding

    interface ClickListener{
        fun onClick(view: View)
    }

    /**
     * A single instance is kept so that removeCallbacks can cancel the exact Runnable that
     * postDelayed queued.
     */
    private val hideRunnable = Runnable { hide() }

    private val seekListener = object : TimeSeekBar.OnProgressChangeListener{
        override fun onStartTrackingTouch(seekBar: TimeSeekBar) {
            LogTransform.w("com.rendalor.cn.module.course.play.widget.VideoControllerView\$mSeekListener\$1.onStartTrackingTouch(com.rendalor.h2.widget.TimeSeekBar)", TAG, "onStartTrackingTouch()")
            show()
            beginDragging()
        }

        // Only changes flagged fromUser schedule a seek. For example, drags to 10 s, 12 s and 15 s
        // within one second leave only the 15 s seek, which runs 1000 ms after the last change.
        override fun onProgressChanged(seekBar: TimeSeekBar, value: Long, fromUser: Boolean) {
            if (!fromUser) {
                return
            }
            // appear for some operation, hide after a seek
            removeCallbacks(hideRunnable)
            removeCallbacks(pendingSeek)
            pendingSeek = Runnable{
                if(player != null){
                    player?.seek(value)
                    showControls()
                    // scheduleProgressUpdate clears dragging itself. It is skipped while the
                    // finger is still down, so the loop does not move the thumb under the user.
                    if (!dragging) scheduleProgressUpdate()
                }
            }
            postDelayed(pendingSeek, progressIntervalMs)
        }
        // On release, any pending debounced seek is dropped and the bar's current progress is
        // sought at once. After that the loop restarts and dragging is cleared.
        override fun onStopTrackingTouch(seekBar: TimeSeekBar) {
            val time = seekBar.progress
            LogTransform.w("com.rendalor.cn.module.course.play.widget.VideoControllerView\$mSeekListener\$1.onStopTrackingTouch(com.rendalor.h2.widget.TimeSeekBar)", TAG, "onStopTrackingTouch()--progress:" + time)
            removeCallbacks(pendingSeek)
            player!!.seek(time)
            showControls()
            scheduleProgressUpdate()
        }

    }

    init {
        // Each SHOW_PROGRESS message reposts itself 100 ms later and then refreshes the bar. When
        // dragging is true the message is dropped without a repost, which ends the loop.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when(msg.what) {
                    SHOW_PROGRESS ->{
                        if(dragging){
                            return
                        }
                        val msg1: Message = obtainMessage(SHOW_PROGRESS)
                        sendMessageDelayed(msg1, 100L)
                        updateProgress()
                    }
                }
            }
        }

        binding = MediaControllerBinding.bind(LayoutInflater.from(context).inflate(R.layout.media_controller, this, true))
        binding.root.visibility = View.GONE
        initListeners()
        initAnimations()
    }

    /**
     * Removing queued messages first keeps a single loop running. The first tick comes after
     * progressIntervalMs.
     */
    private fun scheduleProgressUpdate() {
        dragging = false
        handler?.removeMessages(SHOW_PROGRESS)
        handler?.sendEmptyMessageDelayed(SHOW_PROGRESS, progressIntervalMs)
    }

    /**
     * Returns 0 and leaves the bar unchanged when there is no player or the user is dragging. The
     * bar is only written when duration is positive, so an unknown duration of 0 or less leaves it
     * as it was.
     */
    private fun updateProgress(): Long {
        if (player == null || dragging) {
            return 0
        }
        position = player!!.currentPosition
        duration = player!!.duration
        if(duration > 0){
            binding.sbProgress.setMax(duration)
            binding.sbProgress.setProgress(position)
        }
        return position
    }

    /**
     * 显示控制器
     */
    private fun showControls() {
        // Every call re-arms the auto-hide timer, even when the controls are already showing.
        LogTransform.d("com.rendalor.cn.module.course.play.widget.VideoControllerView.showControllerView()", TAG, "show():$showing")
        // 如果控制器不可见，平滑的显示控制器
        if (!showing) {
            visibility = VISIBLE
            binding.cbPlay.visibility = VISIBLE
            notifyVisibilityChange(View.VISIBLE)
            updateProgress()
            showing = true
        }
        updatePlayButton()
        // seek 时每次刷新，都会 removeCallbacks() + post(hideRunnable)
        removeCallbacks(hideRunnable)
        // The auto-hide timer restarts on every call, so the controls disappear showTimeoutMs after
        // the last interaction; a timeout of 0 or less falls back to 5000 ms.
        postDelayed(hideRunnable, (if (showTimeoutMs > 0) showTimeoutMs else DEFAULT_SHOW_TIMEOUT_MS).toLong())
    }

    /**
     * 让播放器暂停和播放,播放时隐藏播放按钮
     */
    private fun setPlaying(playing: Boolean) {
        // Starting playback asks for audio focus before resuming. The play button fades out only
        // when playing is true.
        updatePlayback(playing)
        hidePlayButton(playing)
    }

    /**
     * 隐藏播放按钮
     */
    private fun hidePlayButton(isPlay: Boolean) {
        // The fade-out runs only if the button is still visible. Its listener may then set the
        // whole view GONE if showing is already false.
        if (isPlay && binding.cbPlay.visibility == VISIBLE) {
            binding.cbPlay.visibility = INVISIBLE
            binding.cbPlay.startAnimation(fadeOutAnimation)
        }
    }

    /**
     * 渐显控制器
     */
    private fun fadeInControls() {
        // Each child is animated only when it is not already visible, so repeated show() calls do
        // not restart the fades.
        if (binding.clTopBar.visibility != View.VISIBLE) {
            binding.clTopBar.visibility = View.VISIBLE
            binding.clTopBar.startAnimation(fadeInAnimation)
        }
        if (binding.clBottomGroup.visibility != View.VISIBLE) {
            binding.clBottomGroup.visibility = View.VISIBLE
            binding.clBottomGroup.startAnimation(fadeInAnimation)
        }
        if (binding.cbPlay.visibility != View.VISIBLE) {
            binding.cbPlay.visibility = View.VISIBLE
            binding.cbPlay.startAnimation(fadeInAnimation)
        }
    }

    /**
     * 渐隐控制器
     */
    private fun fadeOutControls() {
        if (binding.clTopBar.visibility == View.VISIBLE) {
            binding.clTopBar.visibility = View.INVISIBLE
            binding.clTopBar.startAnimation(fadeOutAnimation)
        }
        if (binding.clBottomGroup.visibility == View.VISIBLE) {
            binding.clBottomGroup.visibility = View.INVISIBLE
            binding.clBottomGroup.startAnimation(fadeOutAnimation)
        }
        if (binding.cbPlay.visibility == View.VISIBLE) {
            binding.cbPlay.visibility = View.INVISIBLE
            binding.cbPlay.startAnimation(fadeOutAnimation)
        }
    }
    /**
     * 初始化进入退出动画
     */
    private fun initAnimations() {
        // Both fades last 500 ms, and each is one instance shared by all three children.
        fadeInAnimation = AlphaAnimation(0f, 1f)
        fadeInAnimation?.duration = 500L

        fadeOutAnimation = AlphaAnimation(1f, 0f)
        fadeOutAnimation?.duration = 500L
        // Every fade-out shares this listener. Once hidden, whichever ends first sets the whole
        // controller GONE, not just the faded child.
        fadeOutAnimation?.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
            }
            override fun onAnimationEnd(animation: Animation) {
                if (!showing) visibility = GONE
            }
            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    override val isControllerVisible: Boolean get() {
        LogTransform.d("com.rendalor.cn.module.course.play.widget.VideoControllerView.isShow()", TAG, "isShow():$showing")
        return showing
    }

    /**
     * The children fade in first, then showControls marks the view shown and restarts the
     * auto-hide timer.
     */
    override fun show() {
        fadeInControls()
        showControls()
    }

    override fun setPlayer(mp: PlayerControl) {
        LogTransform.d("com.rendalor.cn.module.course.play.widget.VideoControllerView.setPlayer(com.rendalor.cn.player.MediaPlayer)", TAG, "setPlayer()")
        this.player = mp
    }

    override var showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS
        set(showTimeoutMs) {
        LogTransform.d("com.rendalor.cn.module.course.play.widget.VideoControllerView.setShowTimeoutMs(int)", TAG, "setShowTimeoutMs():$showTimeoutMs")
        field = showTimeoutMs
    }

    override fun dispatchKeyEvent(keyCode: Int, event: KeyEvent?) {

    }

    /**
     * 更新播放状态
     */
    private fun updatePlayButton() {
        // Mirrors the player's isPlaying onto cbPlay, and does nothing when no player is set.
        player ?: return
        val playerInfo = player
        with(binding.cbPlay){
            this?.isChecked = playerInfo!!.isPlaying
        }
    }

    /**
     * 绑定视图点击事件回调
     */
    fun setClickListener(listener: ClickListener){
        // 监听返回键点击
        ClickBinder.setOnClickListener({ view -> listener.onClick(view) }, binding.ivBack)
    }

    /**
     * 更新视频播放名称
     */
    fun setTitle(title: String){
        binding.tvCurrentName.text = title
    }

    /**
     * 取消播放按钮的选中状态
     */
    fun resetPlayButton() {
        binding.cbPlay.isChecked = false
    }

    /**
     * 隐藏控制器
     */
    override fun hide(){
        LogTransform.d("com.rendalor.cn.module.course.play.widget.VideoControllerView.hide()", TAG, "hide()")
        // showing is cleared after the fade-outs start. Their end callback runs about 500 ms
        // later, sees false and sets the view GONE. If an IllegalArgumentException is thrown, it
        // is logged and showing is still cleared.
        if (showing) {
            try {
                fadeOutControls()
                notifyVisibilityChange(GONE)
            } catch (e: IllegalArgumentException) {
                LogTransform.w("com.rendalor.cn.module.course.play.widget.VideoControllerView.hide()",TAG,"already removed")
            }
            showing = false
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Internal methods
    ///////////////////////////////////////////////////////////////////////////

    private fun updatePlayback(playWhenReady: Boolean) {
        // The AudioFocusManager is created on first play and then reused. This view is its
        // FocusListener, so losing focus calls onFocusLost.
        if (playWhenReady) {
            if (screenOnHelper == null) {
                screenOnHelper = AudioFocusManager()
            }
            screenOnHelper!!.requestFocus(this)
            player?.resume()
        } else {
            player?.pause()
        }
    }

    /**
     * Sends VISIBLE from showControls and GONE from hide to each registered listener in list
     * order.
     */
    private fun notifyVisibilityChange(visibility: Int) {
        visibilityListeners.forEach {
            it.onVisibilityChange(visibility)
        }
    }

    /**
     * Pauses through setPlaying and then unchecks the button so that the UI matches the paused
     * state.
     */
    override fun onFocusLost() {
        setPlaying(false)
        binding.cbPlay.isChecked = false
    }

    /**
     * The progress loop starts only once a frame has been rendered.
     */
    override fun onRenderedFirstFrame() {
        scheduleProgressUpdate()
    }

    /**
     * Stops the progress loop while the thumb is held, so updateProgress cannot overwrite the
     * user's position.
     */
    private fun beginDragging() {
        dragging = true
        handler?.removeMessages(SHOW_PROGRESS)
    }

    private fun initListeners() {
        with(binding.cbPlay) {
            // Every checked change drives playback: checked resumes and unchecked pauses.
            setOnCheckedChangeListener { buttonView, isChecked ->
                setPlaying(isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        }
        with(binding.sbProgress) {
            setOnSeekBarChangeListener(seekListener)
            setParentView(binding.clBottomBar)
        }
        //设置拼接字符串格式类
        formatBuilder = StringBuilder()
        formatter = Formatter(formatBuilder, Locale.getDefault())
    }

    /**
     * Cancels the auto-hide, clears queued progress messages and drops the handler. After this,
     * the handler?. calls in scheduleProgressUpdate and beginDragging do nothing.
     */
    fun release() {
        removeCallbacks(hideRunnable)
        beginDragging()
        handler = null
    }


    /**
     * The auto-hide falls back to 5000 ms when showTimeoutMs is 0 or less. The progress interval
     * is 1000 ms.
     */
    companion object {
        private const val TAG = "VideoControllerView"
        private const val SHOW_PROGRESS = 1
        private const val DEFAULT_SHOW_TIMEOUT_MS = 5000
        private const val DEFAULT_PROGRESS_INTERVAL_MS = 1000L
    }

}

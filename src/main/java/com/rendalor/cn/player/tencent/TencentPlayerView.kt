/*
 * Renders Tencent VOD video inside the app's VideoPlayerView and turns its controls and SDK
 * callbacks into updates to the base class's controller, error monitor, buffering and shutter
 * views. The init block inflates the layout and binds the lazily built player to the cloud video
 * view. It also hooks the inner texture view for tap-to-toggle controls and registers
 * ComponentListener for player events. startPlay resets the overlays and shows buffering.
 * ComponentListener.onPlayEvent then hides or reshows buffering, reports errors and notifies
 * playerEventListener as events arrive. Positions and seeks are in milliseconds on this side and
 * are converted at each call.
 */
package com.rendalor.cn.player.tencent

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import com.rendalor.cn.player.RenderMode
import com.rendalor.cn.player.VideoPlayerView
import com.rendalor.cn.lite.R
import com.rendalor.plugin.droidassist.LogTransform
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.liteav.txcvodplayer.renderer.TextureRenderView
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class TencentPlayerView : VideoPlayerView {

    /**
     * Built on first access, which happens inside init through setPlayerView; accurate seek is
     * enabled in its config before any playback.
     */
    private val player: TXVodPlayer by lazy {
        TXVodPlayer(context).apply {
            val playConfig = TXVodPlayConfig()
            playConfig.setEnableAccurateSeek(true)
            setConfig(playConfig)
        }
    }

    /**
     * One object acts as both the texture view's click listener and the player's event and
     * net-status listener, so its message field is shared by those callbacks.
     */
    private val componentListener = ComponentListener()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun name(): String = "TencentPlayer"

    init {
        LayoutInflater.from(context).inflate(R.layout.tencent_player_ui_view, this)
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        val videoFrame = findViewById<TXCloudVideoView>(R.id.content_frame)!!
        player.setPlayerView(videoFrame)
        // Looks for the surface the SDK placed in the frame; if none is found, no click listener
        // is attached and tapping the video toggles nothing.
        val textureView = findTextureView(videoFrame)
        textureView?.apply {
            Log.d("TencentPlayerView", "setOnClickListener()")
            setOnClickListener(componentListener)
            // setOnClickListener marks a view clickable, so this line has to come after it; the
            // view keeps the listener but starts out not clickable.
            isClickable = false
        }
        // Mode 0 is the app's starting mode; see the mapping in setRenderMode.
        setRenderMode(0)
        player.setVodListener(componentListener)
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Scans only direct children and returns the first TextureView or TextureRenderView. Nested
     * surfaces are not found, and a frame with no match yields null.
     */
    private fun findTextureView(contentFrame: ViewGroup): View? {

        for (i in 0 until contentFrame.childCount) {
            val v = contentFrame[i]
            if (v is TextureView || v is TextureRenderView) {
                return contentFrame[i]
            }
        }

        return null
    }

    override val currentPosition: Long
        get() {
            LogTransform.d(
                "com.rendalor.cn.player.tencent.TencentPlayerView.getCurrentPosition()",
                "TencentPlayer",
                "getCurrentPosition()"
            )
            // Truncates before scaling, so 12.7 gives 12000.
            return player.currentPlaybackTime.toLong() * 1000
        }

    override val duration: Long
        get() {
            LogTransform.d(
                "com.rendalor.cn.player.tencent.TencentPlayerView.getDuration()",
                "TencentPlayer",
                "getDuration()"
            )
            // Same truncation as currentPosition.
            return player.duration.toLong() * 1000
        }

    override fun pause() {
        LogTransform.d("com.rendalor.cn.player.tencent.TencentPlayerView.pause()", "TencentPlayer", "pause()")
        player.pause()
    }

    override fun release() {
        LogTransform.d("com.rendalor.cn.player.tencent.TencentPlayerView.release()", "TencentPlayer", "release()")
        // Pauses first, then stops and removes the listener so ComponentListener receives no
        // further events.
        player.pause()
        player.stopPlay(true)
        player.setVodListener(null)
    }

    override fun resume() {
        LogTransform.d("com.rendalor.cn.player.tencent.TencentPlayerView.resume()", "TencentPlayer", "resume()")
        player.resume()
    }

    override val isPlaying: Boolean
        get() {
            LogTransform.d(
                "com.rendalor.cn.player.tencent.TencentPlayerView.isPlaying()",
                "TencentPlayer",
                "isPlaying()"
            )
            return player.isPlaying
        }


    override fun seek(time: Long) {
        LogTransform.d(
            "com.rendalor.cn.player.tencent.TencentPlayerView.seek(long)",
            "TencentPlayer",
            "seek()--time:$time"
        )
        // Integer division drops the sub-second part, so 65500 seeks to 65, which reads back as
        // 65000 ms.
        player.seek((time / 1000).toInt())
    }

    override fun setMirror(mirror: Boolean) {
        LogTransform.d(
            "com.rendalor.cn.player.tencent.TencentPlayerView.setMirror(boolean)",
            "TencentPlayer",
            "setMirror($mirror)"
        )
        player.setMirror(mirror)
    }

    override fun setMute(mute: Boolean) {
        LogTransform.d(
            "com.rendalor.cn.player.tencent.TencentPlayerView.setMute(boolean)",
            "TencentPlayer",
            "setMute($mute)"
        )
        player.setMute(mute)
    }

    override fun setLoop(isLoop: Boolean) {
        player.setLoop(isLoop)
    }

    override fun setRate(rate: Float) {
        LogTransform.d(
            "com.rendalor.cn.player.tencent.TencentPlayerView.setRate(float)",
            "TencentPlayer",
            "setRate()--rate:$rate"
        )
        player.setRate(rate)
    }

    override fun setRenderMode(@RenderMode mode: Int) {
        LogTransform.d(
            "com.rendalor.cn.player.tencent.TencentPlayerView.setRenderMode(int)",
            "TencentPlayer",
            "setRenderMode()--mode:$mode"
        )
        // maps the app's render mode to the SDK's render mode
        player.setRenderMode(
            when (mode) {
                // App mode 0 maps to SDK mode 1 and mode 1 maps to SDK mode 0. Any other value
                // falls back to 1, the same as mode 0.
                0 -> 1
                1 -> 0
                else -> 1
            }
        )
    }

    /**
     * 设置播放器当前volume[$0.00, 1.00]
     */
    override fun setVolume(volume: Float) {
        LogTransform.d(
            "com.rendalor.cn.player.tencent.TencentPlayerView.setVolume(float)",
            "TencentPlayer",
            "setVolume($volume)"
        )
        // 0.5 becomes 50; the result is truncated, so 0.999 gives 99.
        player.setAudioPlayoutVolume((volume * 100).toInt())
    }

    override fun canShowController(): Boolean {
        // Returns false whenever the player reports playing, so the controller is allowed only
        // while paused or stopped.
        return !player.isPlaying
    }

    override fun startPlay(playUrl: String, startTime: Long) {
        LogTransform.d(
            "com.rendalor.cn.player.tencent.TencentPlayerView.startPlay(java.lang.String,long)",
            "TencentPlayer", "startPlay()--playUrl:$playUrl--startTime:$startTime"
        )
        // Clears the previous attempt's error and controller state and shows buffering; the events
        // handled in ComponentListener hide it again.
        errorMonitor?.hide()
        controller?.hide()
        controller?.setPlayer(this)
        updateBufferingView(true)
        // Keeps fractional seconds, so 90500 ms becomes 90.5.
        player.setStartTime(startTime / 1000f)
        player.startVodPlay(playUrl)
    }

    private fun updateBufferingView(visible: Boolean) {
        bufferingView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun reportError(
        message: String,
        cause: Throwable?
    ) {
        // With a cause, the monitor shows the error; with null, it is hidden. Both callers here
        // pass a cause.
        if (cause != null) {
            errorMonitor?.showError(message, cause)
        } else {
            errorMonitor?.hide()
        }
    }

    /**
     * Handles taps and SDK callbacks for the outer view and reaches its controller, overlays and
     * listener through the inner-class reference.
     */
    private inner class ComponentListener :
        View.OnClickListener,
        ITXVodPlayListener {

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            toggleControllerVisibility()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        override fun onPlayEvent(
            vodPlayer: TXVodPlayer?,
            event: Int,
            bundle: Bundle?
        ) {
            // Every branch yields a log text, but only some also change the UI. Buffering is
            // hidden on 2013, 2003, 2004 and 2014 and shown again on 2007 and 2103.
            val message = when (event) {
                2013 -> {
                    updateBufferingView(false)
                    "播放器已准备完成，可以播放。设置了 autoPlay 为 false 之后，需要在收到此事件后，调用 resume 才会开始播放"
                }

                -2303 -> {
                    // this.message is ComponentListener's field, so the exception text carries the
                    // latest network-status summary from onNetStatus, or nothing if no status has
                    // arrived yet.
                    reportError(
                        message = "播放文件找不到", cause =
                        TencentPlaybackException(
                            "PLAY_ERR_FILE_NOT_FOUND-播放文件找不到-${this.message}"
                        )
                    )
                    "播放文件找不到"
                }
                -2301 -> {
                    reportError(
                        message = "网络断连,且经多次重连亦不能恢复,更多重试请自行重启播放",
                        cause = TencentPlaybackException("PLAY_ERR_NET_DISCONNECT-网络断连,且经多次重连亦不能恢复,更多重试请自行重启播放-${this.message}")
                    )
                    "网络断连,且经多次重连亦不能恢复,更多重试请自行重启播放"
                }

                2003 -> {
                    // The first-frame event, not 2013, is what reveals the video, tells the
                    // controller and fires playerEventListener.onPrepared.
                    shutterView?.visibility = View.GONE
                    updateBufferingView(false)
                    controller?.onRenderedFirstFrame()
                    playerEventListener?.onPrepared(this@TencentPlayerView)
                    "网络接收到首个可渲染的视频数据包（IDR）"
                }
                2004 -> {
                    updateBufferingView(false)
                    "视频播放开始"
                }

                2106 -> "硬解启动失败，采用软解"
                2026 -> "音频首次播放"
                2019 -> "Seek 完成，10.3版本开始支持"
                2005 -> {
                    "播放进度更新"
                }
                2007 -> {
                    updateBufferingView(true)
                    "视频播放 loading，如果能够恢复，之后会有 LOADING_END 事件"
                }

                2014 -> {
                    updateBufferingView(false)
                    "视频播放 loading 结束，视频继续播放"
                }
                2006 -> {
                    // Only this event reports completion; buffering visibility is left as it was.
                    playerEventListener?.onCompletion(this@TencentPlayerView)
                    "视频播放结束"
                }
                2009 -> {
                    "视频分辨率改变"
                }
                2103 -> {
                    updateBufferingView(true)
                    "网络断连, 已启动自动重连 (重连超过三次就直接抛送 PLAY_ERR_NET_DISCONNECT 了)"
                }
                2008 -> {
                    "解码器启动"
                }
                else -> {
                    "未定义 event:$event"
                }
            }
            LogTransform.d(
                "com.rendalor.cn.player.tencent.TencentPlayerView\$ComponentListener.onPlayEvent(com.tencent.rtmp.TXVodPlayer,int,android.os.Bundle)",
                "TencentPlayer",
                "onPlayEvent()--event:$event--message:$message${bundle?.getString(
                    "EVT_MSG"
                )}"
            )
        }

        override fun onNetStatus(
            vodPlayer: TXVodPlayer?,
            bundle: Bundle?
        ) {
            // A null bundle or missing key falls back to an empty string or 0, so a partial status
            // still builds a full summary.
            val cpuUsage: CharSequence = bundle?.getCharSequence("CPU_USAGE") ?: ""
            val width = bundle?.getInt("VIDEO_WIDTH") ?: 0
            val height = bundle?.getInt("VIDEO_HEIGHT") ?: 0
            val netSpeed: Int = bundle?.getInt("NET_SPEED") ?: 0
            val fps = bundle?.getInt("VIDEO_FPS") ?: 0
            val mVideoBitrate: Int = bundle?.getInt("VIDEO_BITRATE") ?: 0
            val mAudioBitrate: Int = bundle?.getInt("AUDIO_BITRATE") ?: 0
            val VideoCache: Int = bundle?.getInt("VIDEO_CACHE") ?: 0
            val VideoIP: String = bundle?.getString("SERVER_IP") ?: ""
            // Overwrites rather than appends, so message holds only the most recent status.
            message =
                ("CPU使用率:$cpuUsage-${width}x:$height-实时速率:$netSpeed/kbps" +
                        "-fps:$fps-视频码率:$mVideoBitrate/kbps-音频码率:$mAudioBitrate/kbps" +
                        "-缓冲区:$VideoCache-ip:$VideoIP"
                        )
        }

        /**
         * Starts empty; onNetStatus writes it and onPlayEvent reads it when building error
         * exceptions.
         */
        var message = ""
    }
}

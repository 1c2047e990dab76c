/*
 * Plays audio through a Tencent VOD player hosted in an inflated layout, implementing the app's
 * AudioPlayer contract. The init block inflates the view, creates the player and registers an
 * event callback that turns a few SDK event codes into AudioEventListener calls. Events that
 * arrive before setAudioEventListener is called are dropped. Positions are in milliseconds on this
 * side and are converted at each call. release() stops playback and detaches the callback.
 */
package com.rendalor.cn.player.tencent

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import audio.AudioEventListener
import audio.AudioPlayer
import com.rendalor.cn.lite.R
import com.rendalor.plugin.droidassist.LogTransform
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class TencentAudioView : FrameLayout,AudioPlayer{

    /**
     * Stays null until setAudioEventListener is called; each dispatch uses a safe call, so events
     * that arrive earlier are lost without error.
     */
    private var audioEventListener: AudioEventListener? = null

    private val videoView: TXCloudVideoView
    private val player: TXVodPlayer

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.tencent_player_ui_view, this)
        videoView = findViewById<TXCloudVideoView>(R.id.content_frame)!!
        player = TXVodPlayer(context)
        player.setVodListener(object : ITXVodPlayListener {
            override fun onPlayEvent(
                vodPlayer: TXVodPlayer?,
                event: Int,
                bundle: Bundle?
            ) {
                when (event) {
                    // prepared
                    2013 -> {
                        audioEventListener?.onPrepared()
                    }
                    // play begin
                    2004 -> {
                        audioEventListener?.onPlayBegin()
                    }
                    // progress update
                    2005 -> {
                        audioEventListener?.onPlayProgress()
                    }
                    // play end
                    2006 -> {
                        audioEventListener?.onPlayEnd()
                    }
                    else -> {
                        //Ignore
                    }
                }
                // Runs for every event, including the four mapped above, so a listener sees event
                // 2006 twice: once as onPlayEnd and once here.
                audioEventListener?.onPlayEvent(event,bundle)
                LogTransform.d(
                    "com.rendalor.cn.player.tencent.TencentAudioView\$1.onPlayEvent(com.tencent.rtmp.TXVodPlayer,int,android.os.Bundle)",
                    "TencentPlayer",
                    "onPlayEvent()--event:$event--${bundle?.getString("EVT_MSG")}"
                )
            }

            override fun onNetStatus(vodPlayer: TXVodPlayer?, bundle: Bundle?) {}

        })
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun getCurrentPosition(): Long {
        // The player value is truncated to a whole number before it is scaled, so 12.7 becomes
        // 12000, not 12700.
        return player.currentPlaybackTime.toLong() * 1000
    }

    override fun getTotalDuration(): Long {
        return player.duration.toLong() * 1000
    }

    override fun pause() {
        player.pause()
    }

    /**
     * Stops playback and clears the callback so the listener gets no more events, then tears down
     * the video view.
     */
    override fun release() {
        player.stopPlay(true)
        player.setVodListener(null)
        videoView.onDestroy()
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying
    }

    override fun resume() {
        player.resume()
    }

    override fun setAudioEventListener(audioEventListener: AudioEventListener) {
        this.audioEventListener = audioEventListener
    }

    override fun startPlay(playUrl: String, startTime: Long) {
        // The division keeps the fraction, unlike the truncating getters, so 90500 becomes 90.5.
        player.setStartTime(startTime / 1000f)
        player.startVodPlay(playUrl)
    }

    fun setRate(rate: Float) {
        player.setRate(rate)
    }

    fun setVolume(volume: Float) {
        // Maps a 0..1 volume onto 0..100 and truncates it, so 0.755 gives 75.
        player.setAudioPlayoutVolume((volume * 100f).toInt())
    }
}

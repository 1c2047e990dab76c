/*
 * Wraps a video player with a mute toggle, a cover image, play, replay and detail controls, a
 * loading spinner and a time label, all in one inflated layout. Clicks on the bound child views go
 * through a single handler: it flips the volume and icon for the mute button, then forwards every
 * click to the callback from setOnClick. play() requests audio focus with this view as the focus
 * listener before starting the player. Losing focus reports state 6 to the VideoListener from
 * setListener. Setting videoUrl passes the parsed URI and the request headers to the player at
 * once.
 */
package com.rendalor.h2.widget

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewHomeVideoBinding
import com.rendalor.h2.player.PLVideoTextureView
import app.util3.CommonUtil
import home.VideoListener
import image.ImageLoader
import app.util.AudioFocusManager

class HomeVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), AudioFocusManager.FocusListener {
    /**
     * Created on the first play() and reused on later calls, so each view keeps one focus manager.
     */
    private var controller: AudioFocusManager? = null
    var mBinding: ViewHomeVideoBinding? = null
    private var onClick: ((View) -> Unit)? = null
    private var listener : VideoListener?=null
    init {
        // Inflating with attachToRoot true adds the layout as children of this view, and bind then
        // finds the child views inside it.
        mBinding = ViewHomeVideoBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_home_video, this, true)
        )
        mBinding?.apply {
            ivMute.apply {
                // In the click handler, selected means muted; the icon is set to match, but the
                // player's volume is not touched here.
                isSelected = true
                setImageResource(R.drawable.ic_mute_true)
            }
            ClickBinder.bind(
                { view ->
                    if(view.id == R.id.iv_mute){
                        // The state is read before it is flipped below. Selected (muted) sets
                        // volume 1 and then clears the selection, so the icon becomes
                        // ic_mute_false.
                        if (ivMute.isSelected) {
                            videoView.setVolume(1f, 1f)
                        } else {
                            videoView.setVolume(0f, 0f)
                        }
                        ivMute.apply{
                            isSelected = !isSelected
                            setImageResource(
                                if (isSelected) R.drawable.ic_mute_true else R.drawable.ic_mute_false
                            )
                        }
                    }
                    // Each bound view, the mute button included, reaches the external callback
                    // after any mute handling.
                    onClick?.invoke(view)
                },
                ivMute,
                ivToDetails,
                ivReplay,
                ivPlay,
                viewBg,
                tvToDetails,
                tvReplay,
                sdvCover
            )
        }
    }
    fun play() {
        if (controller == null) {
            controller = AudioFocusManager()
        }
        controller?.requestFocus(this)
        mBinding?.videoView?.start()
    }
    fun updateCover(show: Boolean, cover: Int) {
        mBinding?.sdvCover?.isVisible= show
        // The placeholder is applied whatever the value of show.
        ImageLoader.setPlaceholder(mBinding?.sdvCover,cover)
    }
    fun setCoverUrl(show: Boolean, url: String="") {
        mBinding?.sdvCover?.isVisible=show
        // An empty url changes only visibility and keeps whatever image the cover already holds.
        if(url.isNotEmpty()){
            ImageLoader.loadUrl(mBinding?.sdvCover,url)
        }
    }
    fun setMuted(muted: Boolean) {
        mBinding?.apply {
            ivMute.apply {
                isSelected = muted
                // These icons differ from the ic_mute_true/ic_mute_false pair used by the click
                // toggle, so the icon shown depends on which path set it last.
                setImageResource(if(muted)R.drawable.ic_volume_video_close else R.drawable.ic_volume_video)
            }
            if(muted){
                videoView.setVolume(0f, 0f)
            }else{
                videoView.setVolume(1f, 1f)
            }
        }
    }
    @SuppressLint("SetTextI18n")
    fun showTime(second: Int) {
        // Formats whole seconds as zero-padded mm:ss, e.g. 125 gives minute 2 and s 5, so "02:05".
        // Minutes are not capped at 59: 3725 gives "62:05".
        val minute = second / 60
        val s = second % 60
        val minuteTime = StringBuilder().apply {
            if (minute <= 9) {
                append("0")
            } else {
                append("")
            }
            append(minute)
        }.toString()
        val secondTime = StringBuilder().apply {
            if (s <= 9) {
                append("0")
            } else {
                append("")
            }
            append(s)
        }.toString()
        mBinding?.tvTime?.text="$minuteTime:$secondTime"
    }
    override fun onFocusLost() {
        // Does nothing when no listener has been set.
        listener?.onStateChanged(6)
    }

    override fun onFocusGained() {
    }

    fun stop(){
       mBinding?.videoView?.pausePlayback()
    }
    fun seekTo(currentPosition: Int) {
        // The player's seek takes a Long position, so the Int is widened.
        mBinding?.videoView?.seekTo(currentPosition.toLong())
    }
    /**
     * Both getters read the current binding, so they return null whenever mBinding is null.
     */
    val loading: ProgressBar? get() = mBinding?.pbLoading
    val video: PLVideoTextureView? get() = mBinding?.videoView

    fun setLoading(show: Boolean) {
        mBinding?.pbLoading?.isVisible=show
    }
    fun setCoverVisible(show: Boolean) {
        // Toggles the play icon (ivPlay), not the cover image; the cover's visibility is set by
        // updateCover and setCoverUrl.
        mBinding?.ivPlay?.isVisible=show
    }
    fun setGroupVisible(show: Boolean) {
        mBinding?.group?.isVisible=show
    }
    fun setListener(listener: VideoListener) {
        this.listener = listener
    }
    fun setOnClick(onClick: ((View) -> Unit)?) {
        this.onClick = onClick
    }
    var videoUrl = ""
        set(url) {
        // The backing field keeps the url, while the player receives it parsed into a Uri together
        // with CommonUtil's headers.
        field = url
        mBinding?.videoView?.setVideoURI(Uri.parse(url),CommonUtil.getHeaders())
    }
}

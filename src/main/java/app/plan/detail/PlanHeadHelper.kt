/*
 * Runs the plan page header: the cover image, the preview video and switching to full screen.
 * attach must run before play or full screen works, since it installs the video's listener and the
 * play button click. Going full screen moves the video view into the page's container, turns the
 * page to landscape and locks the page's other actions through the listener. Back or the video's
 * exit undoes this.
 */
package app.plan.detail

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import click.ClickBinder
import com.rendalor.cn.lite.databinding.ActivityYogaPlanBinding
import com.rendalor.h2.model.Plan
import com.rendalor.h2.widget.CoachVideoView
import image.ImageLoader

/**
 * The plan page's header: cover, and the plan's preview video, which plays in place and goes full
 * screen (landscape, in the page's video container) from its zoom button.
 */
class PlanHeadHelper(private val activity: Activity, private val binding: ActivityYogaPlanBinding) {
    private var listener: PayJumpListener? = null
    private val video get() = binding.header.coachVideoView

    fun attach(listener: PayJumpListener) {
        this.listener = listener
        video.setOnInteractiveListener(object : CoachVideoView.InteractiveListener {
            override fun onFullscreenRequested() = toggleFullScreen()

            override fun onExit() {
                // Exit only leaves full screen; inline it does nothing here.
                if (video.fullScreen) toggleFullScreen()
            }
        })
        ClickBinder.bindClick({ play() }, binding.header.playIcon)
    }

    fun bindPlan(context: Context, plan: Plan) {
        ImageLoader.load(binding.header.coverImage, plan.logoDetail)
        // Without a preview URL the play button is hidden.
        binding.header.playIcon.visibility = if (plan.previewUrl.isEmpty()) View.GONE else View.VISIBLE
        // The cover and path are set only when the URL changes, so binding the same plan again
        // leaves the loaded video alone.
        if (plan.previewUrl != video.videoPath) {
            video.setCoverUrl(plan.logoDetail)
            video.setVideoPath(plan.previewUrl)
        }
    }

    private fun play() {
        video.visibility = View.VISIBLE
        video.prepareAndPlay(false)
    }

    fun onPause() = video.pausePlayback()

    fun handleVolumeUp() = video.unmute()

    /** Back leaves full screen first. */
    fun handleBackPress(): Boolean {
        // Returns false inline, so the caller handles back as usual.
        if (!video.fullScreen) return false
        toggleFullScreen()
        return true
    }

    private fun toggleFullScreen() {
        // The target state is the opposite of the current one; for example, inline (false) becomes
        // full screen (true), landscape and the page container.
        val full = !video.fullScreen
        activity.requestedOrientation =
            if (full) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        (video.parent as ViewGroup).removeView(video)
        (if (full) binding.videoContainer else binding.header.videoContainer).addView(
            video, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.clVideoContainer.visibility = if (full) View.VISIBLE else View.GONE
        video.setFullScreen(full)
        // The page stays locked for as long as the video is full screen.
        listener?.setJumpLocked(full)
    }
}

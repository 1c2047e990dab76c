/*
 * Plays back a recorded live session inside a fragment. The video path and title go in through
 * newInstance's argument bundle and are read back in onCreateView. The player view is then wired
 * to the controller overlay, the loading spinner and the network-error cover, and playback starts
 * from position zero. After that, player callbacks drive the UI: onPrepared hides the loading
 * cover, onCompletion leaves the screen through the activity's back handling, and loss of audio
 * focus or onPause only resets the play button. Teardown waits for onDestroy.
 */
package com.rendalor.cn.module.course.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.AudioFocusManager
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.FragmentLiveReplayBinding
import com.rendalor.cn.module.course.play.widget.VideoControllerView
import com.rendalor.h2.basic.BasicFragment
import manager.AppManager
import app.misc.NetworkStatus
import app.player.ErrorOverlay
import app.player.PlayerAttachListener
import app.player.PlayerControl

class LiveReplayFragment : BasicFragment(), PlayerAttachListener, AudioFocusManager.FocusListener {
  private lateinit var mBinding: FragmentLiveReplayBinding
  private var player: AudioFocusManager? = null
  /**
   * Filled by readArguments before initViews and startPlayback read it; it is an empty string when
   * the argument is absent.
   */
  private var videoPath = ""
  private var videoTitle = ""

  companion object {
    @JvmStatic
    fun newInstance(url:String, videoTitle:String,): LiveReplayFragment {
      val fragment = LiveReplayFragment()
      val bundle = Bundle()
      bundle.putString("videoPath", url)
      bundle.putString("videoTitle", videoTitle)
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View {
    // The binding must be inflated first because every later step reads views from it; the order
    // then is arguments, views, spinner and playback.
    mBinding = FragmentLiveReplayBinding.inflate(layoutInflater, container, false)
    readArguments()
    initViews()
    showBuffering()
    // Playback always starts at 0 here; no position is restored from savedInstanceState.
    startPlayback(0L)
    return mBinding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // releasePlayer already catches Exception; this outer catch also takes any Throwable, so a
    // failure during teardown does not escape onDestroy.
    try {
      releasePlayer()
    } catch (e: Throwable) {
      e.printStackTrace()
    }
  }

  override fun onPause() {
    super.onPause()
    // Nothing is released here; releasing waits for onDestroy.
    mBinding.controllerView.resetPlayButton()
  }

  private fun readArguments() {
    videoPath = arguments?.getString("videoPath") ?: ""
    videoTitle = arguments?.getString("videoTitle")?:""
  }

  private fun initViews() {
    mBinding.tcPlayer.setRenderMode(1)
    mBinding.tvSessionTitle.text = videoTitle
    mBinding.controllerView.setTitle(videoTitle)
    // The controller only reacts to its back icon; every other id falls into the empty branch.
    mBinding.controllerView.setClickListener(object : VideoControllerView.ClickListener {
      override fun onClick(view: View) {
        when (view.id) {
          R.id.iv_back -> {
            handleBack()
          }

          else -> {}
        }
      }
    })
    // One listener serves the three views passed as the trailing arguments; close and error-back
    // both leave through handleBack.
    ClickBinder.bindClickListener(ClickBinder.ClickListener<View> { view ->
      when (view.id) {
        R.id.iv_close -> {
          handleBack()
        }

        R.id.tv_cover_net_error_retry -> {
          // With no connection the tap is ignored and the error cover stays up.
          if (!NetworkStatus.getInstance().isNetworkConnected) {
            return@ClickListener
          }
          if (mBinding.flCoverNetError.visibility == View.VISIBLE) {
            mBinding.flCoverNetError.visibility = View.GONE
          }
          if (mBinding.flCoverLoading.visibility == View.VISIBLE) {
            mBinding.flCoverLoading.visibility = View.GONE
          }
          // Both covers are hidden before this call, and playback resumes from the player's
          // current position rather than from the start.
          mBinding.tcPlayer.startPlay(videoPath, mBinding.tcPlayer.currentPosition)
        }

        R.id.iv_net_error_back -> {
          handleBack()
        }

        else -> {}
      }
    }, mBinding.ivClose, mBinding.ivNetErrorBack, mBinding.tvCoverNetErrorRetry)
  }

  private fun showBuffering() {
    mBinding.tcPlayer.bufferingView = mBinding.pbBigCoverLoading
    mBinding.pbBigCoverLoading.visibility = View.VISIBLE
  }

  private fun startPlayback(progress: Long) {
    mBinding.tcPlayer.bufferingView = mBinding.pbBigCoverLoading
    mBinding.tcPlayer.controller = mBinding.controllerView
    mBinding.tcPlayer.playerEventListener = this
    // The error state lives only in flCoverNetError's visibility: showError makes the cover
    // visible, and isErrorShown reads that visibility back. Hiding the cover in the retry handler
    // therefore also clears the error state.
    mBinding.tcPlayer.errorMonitor = object : ErrorOverlay {
      override val isErrorShown get() = mBinding.flCoverNetError.visibility == View.VISIBLE
      override fun showError(message: String, cause: Throwable) { mBinding.flCoverNetError.visibility = View.VISIBLE }
      override fun hide() { mBinding.flCoverNetError.visibility = View.GONE }
    }
    mBinding.tcPlayer.startPlay(videoPath, progress)
  }

  private fun handleBack(){
    activity?.onBackPressed()
  }

  /**
   * Only the loading cover is hidden here; the spinner was handed to the player as bufferingView
   * in startPlayback.
   */
  override fun onPrepared(mp: PlayerControl) {
    if (mBinding.flCoverLoading.visibility == View.VISIBLE) {
      mBinding.flCoverLoading.visibility = View.GONE
    }
  }

  /**
   * Reaching the end of the replay closes the screen through exit and then handleBack.
   */
  override fun onCompletion(mp: PlayerControl) {
    exit()
  }

  /**
   * Steps run in order: controller, player view, then the AppManager notification. An exception in
   * any step skips the steps after it and is only printed.
   */
  private fun releasePlayer() {
    try {
      player?.release()
      mBinding.controllerView.release()
      mBinding.tcPlayer.release()
      AppManager.getInstance().onPlayerReleased()
    }catch (e: Exception){
      e.printStackTrace()
    }

  }

  /**
   * Losing audio focus does the same as onPause: it only resets the controller's play button.
   */
  override fun onFocusLost() {
    mBinding.controllerView.resetPlayButton()
  }

  private fun exit(){
    handleBack()
  }

}

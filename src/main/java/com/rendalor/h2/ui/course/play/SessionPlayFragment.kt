/*
 * Plays a course session through an ActionPlayer that pairs a video player and an audio player
 * over a SessionMediaSource, and keeps a UnifyUploadBean record of practice progress. onCreate
 * reads the arguments written by newInstance. onActivityCreated installs a SessionControlView,
 * prepares the player at the saved step and position, starts the minute timer and loads the
 * session's action info. Player and controller callbacks then move between steps with
 * playWithIndex, update the actions panel, and report click and analytics events. Progress is
 * stored in the database every elapsed minute and on exit, and exitSession uploads it and finishes
 * the host activity with a result code.
 */
package com.rendalor.h2.ui.course.play

import app.analytics.ClickEventBuilder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendalor.cn.lite.databinding.FragmentSessionPlayBinding
import com.rendalor.cn.media.exo.demo.player.DemoUtil
import com.rendalor.cn.model.bean.MusicAlbum
import com.rendalor.cn.module.course.play.SessionPlayActivity
import com.rendalor.cn.module.course.play.session.VolumeFragment
import com.rendalor.h2.basic.BasicFragment
import com.rendalor.h2.database.YogaDatabase
import com.rendalor.h2.model.CoursePlay
import com.rendalor.h2.model.Session
import com.rendalor.h2.model.UnifyUploadBean
import com.rendalor.h2.ui.course.play.common.ActionPlayer
import com.rendalor.h2.ui.course.play.widget.SessionControlView
import com.rendalor.plugin.droidassist.LogTransform
import com.evvavo.http.scheduler.RxScheduler
import com.evvavo.http.utils.GsonUtil
import com.google.android.exoplayer2.ui.PlayerView
import app.player2.SeekToViewController
import app.player2.PlayerStateListener
import listener.SessionBackListener
import download.DownloadManager
import manager.AppManager
import playback.ActionMediaSource
import playback.PlaybackErrorProvider
import playback.PlaybackListener
import playback.PlayerUtil
import playback.SessionMediaSource
import app.session.play.SessionLoadCallback
import app.session.play.SessionPresenter
import app.util3.CommentPrompt
import app.util3.ConfigManager
import app.util.MinuteTimer
import app.util.PrefsStore
import app.util.TimerListener
import app.util.UnifyUploadManager
import app.util.UserManager

class SessionPlayFragment : BasicFragment(), PlaybackListener, SeekToViewController, SessionLoadCallback {

    /**
     * Set in onAttach by casting the host context, so the host must implement SessionBackListener
     * or the cast throws; it is handed to the controller in onActivityCreated.
     */
    lateinit var mListener: SessionBackListener
    private lateinit var mCoursePlay: CoursePlay
    private lateinit var mSessionMediaSource: SessionMediaSource
    /**
     * windowIndex and positionMs are the starting step and offset from the arguments; the player
     * reads them only once, when it is first built and loaded.
     */
    private var windowIndex = 0
    private var positionMs = 0L
    /**
     * Copied into the bean's practice_current_time and sent with each finished action's play time.
     */
    private var enterPlayTime = 0L
    private lateinit var mUnifyUploadBean: UnifyUploadBean
    private lateinit var practiceTracker: SessionPresenter
    private lateinit var mBinding: FragmentSessionPlayBinding
    /**
     * dismissVolume reads and clears this flag, and resumes playback only when it is true.
     */
    private var resumeOnDismiss = false
    private var errorShown = false
    private var paused = false
    private var backgroundMusic: MusicAlbum.Music? = null
    private var volumeFragment: VolumeFragment? = null
    private var actionReady = false
    private var skipEndCheck = false
    private var sessionFinished = false
    /**
     * Its duration is the practice time that saveProgress stores and that trackAnalytics turns
     * into seconds and calories.
     */
    val progressTimer = MinuteTimer()
    /**
     * On each elapsed minute, writes the minute count and completed count into the bean and
     * inserts it, so progress is stored during playback and not only at exit; the isInitialized
     * check skips the write when onCreate had no arguments.
     */
    private val progressListener = object : TimerListener {
        override fun onMinuteElapsed(elapsedMinutes: Long) {
            if (this@SessionPlayFragment::mUnifyUploadBean.isInitialized) {
                mUnifyUploadBean.setPlayInfo(elapsedMinutes, getCurrentWindowIndex(), true)
                YogaDatabase.getInstance().downloadDao.insert(mUnifyUploadBean)
            }
        }
    }

    fun isPaused(): Boolean {
        return paused
    }

    fun pausePlayer() {
        mPlayer.pause()
    }

    fun resumePlayer() {
        mPlayer.play()
    }

    fun destroyPlayer() {
        mPlayer.release()
    }

    fun getElapsedTime(): Long {
        return progressTimer.getDuration()
    }

    /**
     * Returns the player's completed count, not a playlist position; this count is what the bean
     * records as its index.
     */
    private fun getCurrentWindowIndex(): Int {
        return mPlayer.getCompletedCount()
    }

    /**
     * The timer is stopped before its duration is read, so the stored time is final. This insert
     * runs on the calling thread, unlike the one in onActivityCreated.
     */
    fun saveProgress(userExit: Boolean) {
        progressTimer.stop()
        val elapsedTime = getElapsedTime()
        mUnifyUploadBean.setPlayInfo(elapsedTime, getCurrentWindowIndex(), userExit)
        YogaDatabase.getInstance().downloadDao.insert(mUnifyUploadBean)
    }

    /**
     * true jumps to the step after the current one and false to the step before it; the click
     * report carries a fixed label for each direction.
     */
    override fun showSeekToView(show: Boolean) {
        val text: String
        val index: Int
        if (show) {
            index = mMediaSource.index + 1
            text = "\u4e0b\u4e00\u4e2a"
        } else {
            index = mMediaSource.index - 1
            text = "\u4e0a\u4e00\u4e2a"
        }

        mPlayer.playWithIndex(index)

        ClickEventBuilder.create(600012).withSourceUrl(text).report()
    }

    /**
     * Does nothing once the fragment is detached; otherwise stops all AppManager playback, sets a
     * per-user "has_played" flag keyed by uid, then sets the result and finishes.
     */
    fun finishActivity(resultCode: Int) {
        val activity = activity
        if (activity != null) {
            AppManager.getInstance().stopAll()
            PrefsStore.putBoolean("has_played" + UserManager.getUid(), true)
            activity.setResult(resultCode)
            activity.finish()
        }
    }

    fun stopBackgroundMusic() {
        AppManager.getInstance().stopMusic()
    }

    /**
     * The lazy value keeps whatever its first read returns, so it must first be read after
     * onActivityCreated calls setController.
     */
    val mController by lazy {
        mBinding.playerView.getController() as SessionControlView
    }

    /**
     * Built on first use, so onCreate must already have set mSessionMediaSource and windowIndex;
     * this fragment registers itself as the player's listener.
     */
    private val mPlayer by lazy {
        val videoPlayer = DemoUtil.createPlayer(requireContext())
        val audioPlayer = DemoUtil.createPlayer(requireContext())
        val actionPlayer = ActionPlayer(videoPlayer, audioPlayer, windowIndex, mSessionMediaSource)
        actionPlayer.also { it.addListener(this) }
    }

    /**
     * Always reports the back press as handled.
     */
    fun onBackPressed(): Boolean {
        return true
    }

    private fun initListener() {
        childFragmentManager.setFragmentResultListener("VOLUME", this) { _, result ->
            val resultType = result.getSerializable("RESULT_TYPE") as VolumeFragment.ResultType
            when (resultType) {
                VolumeFragment.ResultType.DISMISS -> dismissVolume()
                // The new level goes to the player now and to AppManager, where initPlayerView and
                // resetSeekToView read it later.
                VolumeFragment.ResultType.GUIDE_VOLUME -> run {
                    val voiceGuide = result.getFloat("VOICE_GUIDE")
                    LogTransform.d("com.rendalor.h2.ui.course.play.SessionPlayFragment.initListener\$lambda-2(com.rendalor.h2.ui.course.play.SessionPlayFragment,java.lang.String,android.os.Bundle)",
                            "SessionPlayActivity", "voiceGuide:${voiceGuide}")
                    mPlayer.setVolume(voiceGuide)
                    AppManager.getInstance().voiceGuide = voiceGuide
                }
                else -> {}
            }

        }

        mBinding.sessionActionsView.setSessionActionsListener(object : PlayerStateListener {
            override fun setPlayerCallback(mediaSource: ActionMediaSource) {
                val sb = StringBuilder()
                // Compared and reported before playWithIndex below, because after the jump
                // mMediaSource already points at the chosen step.
                if (mMediaSource.index == mediaSource.index) {
                    sb.append("\u5f53\u524d")
                } else if (mMediaSource.index > mediaSource.index) {
                    sb.append("\u5411\u524d")
                } else {
                    sb.append("\u5411\u540e")
                }
                // The label is a direction prefix, then the previousIndex of the current and of
                // the chosen step; for example current index 3 and chosen index 6 take the third
                // branch, giving that prefix, "_", the current step's previousIndex, "_", and the
                // chosen step's previousIndex.
                sb.append("_")
                        .append(mMediaSource.previousIndex())
                        .append("_")
                        .append(mediaSource.previousIndex())
                ClickEventBuilder.create(600012)
                        .withSourceId(mCoursePlay.sessionId)
                        .withSourceUrl(sb.toString())
                        .report()

                mPlayer.playWithIndex(mediaSource.index)
                mBinding.sessionActionsView.showProgress(mediaSource)
                mBinding.sessionActionsView.hideActions()
            }

            // When the actions view detaches, playback advances to the next step.
            override fun onDetach() {
                showSeekToView(true)
            }

        })
    }

    /**
     * Requires the arguments written by newInstance; without them the lateinit fields and the
     * player's media source stay unset.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val arguments = arguments
        if (arguments != null) {
            mCoursePlay = arguments.getSerializable(CoursePlay::class.java.getName()) as CoursePlay
            val streaming = arguments.getBoolean("STREAMING")
            windowIndex = arguments.getInt("WINDOW_INDEX")
            positionMs = arguments.getLong("POSITION_MS")
            enterPlayTime = arguments.getLong("ENTER_PLAY_TIME")
            mSessionMediaSource = SessionMediaSource(mCoursePlay, requireContext(), streaming)
            // Reuses the CoursePlay's bean when present, else a new one; either way
            // practice_current_time is overwritten before initUploadData runs.
            mUnifyUploadBean = mCoursePlay.uploadBean ?: UnifyUploadBean()
            mUnifyUploadBean.practice_current_time = enterPlayTime
            mUnifyUploadBean.initUploadData()
        }
        // The Gson round trip builds a separate object, so later changes to AppManager's current
        // music do not change this field.
        backgroundMusic = GsonUtil.parseJson(GsonUtil.toJson(AppManager.getInstance().currentMusic), MusicAlbum.Music::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSessionPlayBinding.inflate(inflater)
        return mBinding.root
    }

    fun dismissVolume() {
        if (resumeOnDismiss) {
            resumePlayer()
        }
        resumeOnDismiss = false
    }

    /**
     * Releases the player and unregisters the media source from DownloadManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyPlayer()
        DownloadManager.getInstance().removeListener(mSessionMediaSource)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = context as SessionBackListener
    }

    /**
     * Keeps the minute timer ticking while the screen is on and cancels its ticks when it goes
     * off.
     */
    override fun setScreenOn(screenOn: Boolean) {
        if (screenOn) {
            progressTimer.keepAlive()
        } else {
            progressTimer.cancelTick()
        }
    }

    /**
     * Type 4 steps turn mirroring off. Timed steps hide both action panels; the buffering spinner
     * shows while playing only for non-sequenced steps.
     */
    override fun setAutoPlay(autoPlay: Boolean) {
        actionReady = autoPlay
        mController.updateIntervalProgress()
        val isActionType4 = mMediaSource.isActionType4
        if (isActionType4) {
            mBinding.playerView.setMirror(false)
        }
        if (mMediaSource.isTimed) {
            mBinding.sessionActionsView.hideSidePanel()
            mBinding.sessionActionsView.hideActions()
            mBinding.playerView.setShowBuffering(if (!mMediaSource.isSequenced) PlayerView.SHOW_BUFFERING_WHEN_PLAYING else PlayerView.SHOW_BUFFERING_NEVER)
        }
    }

    fun trackAnalytics(trackEvent: String) {
        // Nothing is tracked when the CoursePlay has no analytics object.
        val practiceAnalytics =
                mCoursePlay.practiceAnalytics ?: return
        // On exit, records the current step's elapsed seconds, except for type 3 steps.
        if (trackEvent == "exit_action_dyjs" && !mMediaSource.isActionType3) {
            practiceAnalytics.setExitActionPoseTimes((mPlayer.getElapsedTime() / 1000).toInt())
        }
        // Exit and end events record total seconds and calories as per-minute calories times
        // elapsed minutes; for example 90000 ms at 6 per minute gives 90000 × 6 / 1000 / 60 = 9,
        // and a configured value of 0 records 0.
        if (trackEvent == "exit_action_dyjs" || trackEvent == "end_action_dyjs") {
            val e = getElapsedTime()
            practiceAnalytics.setPlayTimes((e / 1000).toInt())
            val caloriePerMinute = ConfigManager.getCalorie(mCoursePlay.sessionId.toString()).toFloat()
            practiceAnalytics.setPlayCalorie(if (caloriePerMinute == 0f) 0 else (e * caloriePerMinute / 1000 / 60).toInt())
        }
        // Types 1, 9 and 2 set the same two exit fields and track the event; any other resource
        // type tracks nothing.
        when (mCoursePlay.resourceType) {
            1, 9 -> {
                if (!mMediaSource.isActionType0 && !mMediaSource.isActionType4) {
                    practiceAnalytics.setExitActionName(mMediaSource.action.title)
                    practiceAnalytics.setExitActionNums(mMediaSource.previousIndex() + 1)
                }
                practiceAnalytics.track(trackEvent)
            }
            2 -> {
                if (!mMediaSource.isActionType0 && !mMediaSource.isActionType4) {
                    practiceAnalytics.setExitActionNums(mMediaSource.previousIndex() + 1)
                    practiceAnalytics.setExitActionName(mMediaSource.action.title)
                }
                practiceAnalytics.track(trackEvent)
            }
        }
    }

    /**
     * Order matters: the controller must be installed before mController is first read, and
     * practiceTracker later calls back onSessionLoaded with the action list.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        mBinding.playerView.setController(SessionControlView(requireContext(), null, 0))

        mController.setLimitSeconds(if (::mCoursePlay.isInitialized) mCoursePlay.limitSeconds else 0)
        mController.setSpecialPlayer(mPlayer)
        mController.setControlListener(this, mListener)
        mController.displayUi(mCoursePlay.smartScreenUrl.isNotEmpty(), mSessionMediaSource)
        initPlayerView()
        mBinding.playerView.setShowBuffering(if (mMediaSource.isSequenced) PlayerView.SHOW_BUFFERING_WHEN_PLAYING else PlayerView.SHOW_BUFFERING_NEVER)
        mBinding.sessionActionsView.setAdapter(mSessionMediaSource.playlist)
        practiceTracker = SessionPresenter(this)
        practiceTracker.loadActionInfo(mCoursePlay.planId, mCoursePlay.sessionId)
        // The first insert of the bean runs on the disk IO scheduler instead of the calling
        // thread.
        RxScheduler.ioDisk {
            YogaDatabase.getInstance().downloadDao.insert(mUnifyUploadBean)
        }
        progressTimer.keepAlive()
        progressTimer.setListener(progressListener)
        trackAnalytics("start_action_dyjs")
        initListener()
    }

    /**
     * Read from the player on every access, so it changes as soon as playWithIndex moves to
     * another step.
     */
    private val mMediaSource: ActionMediaSource
        get() {
            return mPlayer.currentStep
        }

    /**
     * Pauses unless already paused; a type 0 step is moved on to the next step at position 0, with
     * false as the third argument.
     */
    override fun onPause() {
        super.onPause()
        if (!paused) {
            pausePlayer()
        }
        if (mPlayer.currentStep.isActionType0) {
            mPlayer.playWithIndex(mMediaSource.index + 1, 0, false)
        }
    }

    /**
     * Progress is saved and uploaded even when the fragment is already detached; only the result
     * handling needs the activity.
     */
    fun exitSession(userExit: Boolean) {
        saveProgress(userExit)
        UnifyUploadManager.getInstance().upload(mUnifyUploadBean)
        val activity = activity ?: return
        val resultCode: Int
        // RESULT_OK for a user exit; -101 marks completion, which also counts
        // the session and opens the result screen.
        if (userExit) {
            resultCode = Activity.RESULT_OK
        } else {
            resultCode = -101
            CommentPrompt.incrementSessionCompleteTimes()
            startActivity(mUnifyUploadBean.createIntent(activity, mCoursePlay.sessionLogo))
        }
        finishActivity(resultCode)
    }

    /**
     * Scrolls the actions list to the current step's previousIndex and shows it in place of the
     * side panel.
     */
    override fun hideSeekToView() {
        mBinding.sessionActionsView.scrollToAct(mMediaSource.previousIndex())
        mBinding.sessionActionsView.showActions()
        mBinding.sessionActionsView.hideSidePanel()

    }

    /**
     * Showing the seek view hides both action panels first; hiding it leaves them as they are.
     */
    override fun showOrHideSeekToView(show: Boolean, actionIndex: Int) {
        if (show) {
            mBinding.sessionActionsView.hideSidePanel()
            mBinding.sessionActionsView.hideActions()
            mBinding.seekToView.showAction(mSessionMediaSource.actions, actionIndex)
        } else {
            mBinding.seekToView.hide()
        }
    }

    override fun onSessionLoaded(session: Session) {
        mController.setActions(session.actionList)
    }


    /**
     * Opens the volume dialog at the current guide level; its result returns through the "VOLUME"
     * listener in initListener.
     */
    override fun resetSeekToView() {
        volumeFragment = VolumeFragment.newInstance(AppManager.getInstance().getVoiceGuide())
        volumeFragment?.show(childFragmentManager, VolumeFragment::class.java.getName())
    }

    /**
     * Uploads the finished action's key and play time together with the session entry time.
     */
    override fun onActionPlayCompletion() {
        val action = mMediaSource.action
        LogTransform.d("com.rendalor.h2.ui.course.play.SessionPlayFragment.onActionPlayCompletion()",
                "SessionPlayActivity", "onActionPlayCompletion()--index:${mMediaSource.previousIndex()}")
        SessionPresenter.uploadPlayTime(mCoursePlay, enterPlayTime, action.key, action.playTime.toString())

    }

    /**
     * The exit event is tracked before exitSession, which stops the timer and finishes the
     * activity.
     */
    fun onExit() {
        trackAnalytics("exit_action_dyjs")
        exitSession(true)
    }

    /**
     * The end event is skipped once when skipEndCheck is set, and the flag is cleared; either way
     * the session ends through the completion path.
     */
    override fun release() {
        if (!skipEndCheck) {
            trackAnalytics("end_action_dyjs")
        } else {
            skipEndCheck = false
        }
        exitSession(false)
    }

    /**
     * Only marks the session as finished.
     */
    override fun resumePlayback() {
        sessionFinished = true
    }

    /**
     * Type 3 steps show no preview; others show the playlist entry after the current index in the
     * side panel.
     */
    override fun pausePlayback() {
        if (mMediaSource.isActionType3) {
            return
        }
        mBinding.sessionActionsView.setNextActView(
                mSessionMediaSource.playlist[mMediaSource.index + 1].action)
        mBinding.sessionActionsView.showSidePanel()
        mBinding.sessionActionsView.hideActions()

    }

    private fun initPlayerView() {
        // Only the first error is handled: it probes the failing media item's metadata, then
        // restarts SessionPlayActivity with the same CoursePlay and finishes this activity.
        mBinding.playerView.setErrorMessageProvider(PlaybackErrorProvider {
            if (errorShown) return@PlaybackErrorProvider
            errorShown = true
            PlayerUtil.probeMetadata(mCoursePlay.sessionId.toString(), it, mMediaSource.videoSource.mediaSource.mediaItem)

            startActivity(SessionPlayActivity.createIntent(requireContext(), mCoursePlay))
            requireActivity().finish()
        })

        mBinding.playerView.requestFocus()
        mPlayer.setHandleAudioFocus(true)
        mPlayer.setPlayWhenReady(true)
        mPlayer.setVolume(AppManager.getInstance().getVoiceGuide())
        mBinding.playerView.setPlayer(mPlayer.videoPlayer)

        // Any running music is stopped first. A unique path takes priority; otherwise only a
        // bgMusicUrl starting with "http" is played.
        stopBackgroundMusic()
        val uniqueBackgroundMusicPath = mCoursePlay.uniqueBackgroundMusicPath
        if (uniqueBackgroundMusicPath != null) {
            AppManager.getInstance().playBackgroundMusic(uniqueBackgroundMusicPath)
        } else if (mCoursePlay.bgMusicUrl.isNotEmpty()) {
            if (mCoursePlay.bgMusicUrl.startsWith("http")) {
                AppManager.getInstance().playBackgroundMusic(mCoursePlay.bgMusicUrl)
            }
        }

        // The saved position is loaded before prepare so playback resumes where it left off.
        mPlayer.loadMediaSource(positionMs)
        mPlayer.prepare()
    }

    /**
     * Controls and tips are shown only for the initial ready; every ready refreshes the action
     * info.
     */
    override fun onActionReady(initial: Boolean) {
        if (initial) {
            LogTransform.d("com.rendalor.h2.ui.course.play.SessionPlayFragment.onActionReady(boolean)",
                    "SessionPlayActivity", "onActionReady()--initial")
            mController.setControlsVisibility(View.VISIBLE)
            mController.showPlayMenuTips()
        }
        LogTransform.d("com.rendalor.h2.ui.course.play.SessionPlayFragment.onActionReady(boolean)",
                "SessionPlayActivity", "onActionReady()--${mMediaSource}")
        mController.updateActionInfo(mMediaSource)
    }

    /**
     * The timer starts listening only while the player is playing.
     */
    override fun reportEvent(remainTime: String, elapsedTime: Long) {
        if (mPlayer.isPlaying()) {
            progressTimer.startListening(progressListener)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 112 is handled the same as a DISMISS from the volume dialog.
        if (requestCode == 112) {
            dismissVolume()
        }
    }

    companion object {
        /**
         * The keys must match those read in onCreate; the CoursePlay is stored under its class
         * name.
         */
        fun newInstance(coursePlay: CoursePlay, streaming: Boolean, windowIndex: Int, positionMs: Long, enterPlayTime: Long): SessionPlayFragment {
            val fragment = SessionPlayFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(CoursePlay::class.java.name, coursePlay)
                putBoolean("STREAMING", streaming)
                putInt("WINDOW_INDEX", windowIndex)
                putLong("POSITION_MS", positionMs)
                putLong("ENTER_PLAY_TIME", enterPlayTime)
            }
            return fragment
        }
    }
}

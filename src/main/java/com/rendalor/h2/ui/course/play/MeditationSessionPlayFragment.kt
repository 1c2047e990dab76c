/*
 * The fragment gets its course, source, start position and entry time only through the arguments
 * Bundle that newInstance builds, and reads them in onCreate. Its player view reports begin,
 * progress and end back to it. Its control view reports play clicks and close. On each progress
 * callback the control view is updated and the minute timer is ticked. The timer's listener saves
 * the upload bean to the database. exitSession is the single exit path, reached from onPlayEnd or
 * exitPlayback; it settles the bean, uploads it and finishes the host activity.
 */
package com.rendalor.h2.ui.course.play

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.MinuteTimer
import app.util.PrefsStore
import app.util.TimerListener
import app.util.UnifyUploadManager
import app.util.UserManager
import app.util3.CommentPrompt
import audio.AudioEventListener
import com.evvavo.http.scheduler.RxScheduler
import com.rendalor.cn.lite.databinding.FragmentMeditationSessionPlayBinding
import com.rendalor.h2.basic.BasicFragment
import com.rendalor.h2.database.YogaDatabase
import com.rendalor.h2.model.CoursePlay
import com.rendalor.h2.model.UnifyUploadBean
import com.rendalor.h2.ui.course.play.widget.MeditationControlView
import manager.AppManager

/**
 * Plays a meditation's audio, streamed or from the downloaded file. The practice record is kept in
 * the database each minute; at the end it is uploaded and the finished screen opens (result -101),
 * on a user's exit it is uploaded as an exit (result -1).
 */
class MeditationSessionPlayFragment : BasicFragment(), AudioEventListener, MeditationControlView.Listener {

    private lateinit var mBinding: FragmentMeditationSessionPlayBinding
    private lateinit var mCoursePlay: CoursePlay
    private lateinit var mUploadBean: UnifyUploadBean
    private var streaming = false
    private var positionMs = 0L
    /**
     * Counts played time; started with keepAlive, paused with cancelTick, and read through
     * duration once stopped in exitSession.
     */
    private val playTimer = MinuteTimer()
    private val progressListener = object : TimerListener {
        // Saves the elapsed minutes with the same flags exitSession uses for a user exit (0,
        // true), so the stored record holds a mid-play exit until the session ends.
        override fun onMinuteElapsed(elapsedMinutes: Long) {
            mUploadBean.setPlayInfo(elapsedMinutes, 0, true)
            YogaDatabase.getInstance().downloadDao.insert(mUploadBean)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val arguments = requireArguments()
        // The key must match newInstance; a missing or wrong value makes this cast throw.
        mCoursePlay = arguments.getSerializable(CoursePlay::class.java.name) as CoursePlay
        streaming = arguments.getBoolean("STREAMING")
        positionMs = arguments.getLong("POSITION_MS")
        // A course without its own upload bean gets a fresh one, so the rest of the fragment can
        // treat the bean as non-null.
        mUploadBean = mCoursePlay.uploadBean ?: UnifyUploadBean()
        // Bundle.getLong yields 0 when the key is absent.
        mUploadBean.practice_current_time = arguments.getLong("ENTER_PLAY_TIME")
        mUploadBean.initUploadData()
        // Saves the initialised record once on the disk IO scheduler, before any minute has
        // passed.
        RxScheduler.ioDisk { YogaDatabase.getInstance().downloadDao.insert(mUploadBean) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMeditationSessionPlayBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wires play and close to this fragment before playback starts.
        mBinding.msvControl.bind(mCoursePlay, streaming, this)
        mBinding.playerView.setAudioEventListener(this)
        val meditation = mCoursePlay.meditation
        // Streaming plays the meditation's audioUrl, otherwise the local playFile; either way
        // playback starts at positionMs.
        mBinding.playerView.startPlay(if (streaming) meditation.audioUrl else meditation.playFile, positionMs)
    }

    override fun onPlayBegin() {
        playTimer.keepAlive()
        mBinding.msvControl.setPlaying(true)
    }

    override fun onPlayProgress() {
        mBinding.msvControl.setProgress(mBinding.playerView.getCurrentPosition(), mBinding.playerView.getTotalDuration())
        // Called on every progress event; the timer itself decides when a whole minute has passed
        // and calls progressListener.
        playTimer.tick(progressListener)
    }

    override fun onPlayEnd() {
        exitSession(false)
    }

    override fun onPlayClick() {
        // Toggles by the player's current state, so the button never needs to track its own state.
        if (mBinding.playerView.isPlaying()) pausePlayer() else startPlayer()
    }

    override fun onClose() {
        // Leaves through the activity's back handling instead of calling exitPlayback here.
        requireActivity().onBackPressed()
    }

    fun pausePlayer() {
        mBinding.playerView.pause()
        // Stops the timer while audio is paused; startPlayer and onPlayBegin start it again with
        // keepAlive.
        playTimer.cancelTick()
        mBinding.msvControl.setPlaying(false)
    }

    fun startPlayer() {
        mBinding.playerView.resume()
        playTimer.keepAlive()
        mBinding.msvControl.setPlaying(true)
    }

    /** The user ended the meditation. */
    fun exitPlayback() {
        exitSession(true)
    }

    fun handleVolumeKey(keyCode: Int, event: KeyEvent) {
        // Only the key code is forwarded; the control view re-reads the volume after the default
        // key handling.
        mBinding.msvControl.onVolumeKey(keyCode)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground pauses both the audio and the timer.
        pausePlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.playerView.release()
    }

    private fun exitSession(userExit: Boolean) {
        // The timer is stopped first so duration is final before it is written into the bean.
        playTimer.stop()
        // Example: a natural end stores (duration, 1, false) and sets result -101; a user exit
        // stores (duration, 0, true) and sets result -1.
        mUploadBean.setPlayInfo(playTimer.duration, if (userExit) 0 else 1, userExit)
        YogaDatabase.getInstance().downloadDao.insert(mUploadBean)
        // The save and upload happen even when the fragment is already detached; only the steps
        // below are skipped then.
        UnifyUploadManager.getInstance().upload(mUploadBean)
        val activity = activity ?: return
        if (!userExit) {
            // Only a completed session counts toward the comment prompt and opens the finished
            // screen.
            CommentPrompt.incrementSessionCompleteTimes()
            startActivity(mUploadBean.createIntent(activity, mCoursePlay.sessionLogo))
        }
        AppManager.getInstance().stopAll()
        // The flag is per user, keyed by the uid appended to "has_played".
        PrefsStore.putBoolean("has_played" + UserManager.getUid(), true)
        activity.setResult(if (userExit) -1 else -101)
        activity.finish()
    }

    companion object {
        /**
         * The Bundle keys here are the ones onCreate reads back.
         */
        fun newInstance(coursePlay: CoursePlay, streaming: Boolean, positionMs: Long, enterPlayTime: Long) =
            MeditationSessionPlayFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(CoursePlay::class.java.name, coursePlay)
                    putBoolean("STREAMING", streaming)
                    putLong("POSITION_MS", positionMs)
                    putLong("ENTER_PLAY_TIME", enterPlayTime)
                }
            }
    }
}

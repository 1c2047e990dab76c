/*
 * Hosts the playback of one course session and picks which fragment fills the single fragment
 * container. It reads a CoursePlay from the intent and uploads a practice-start log. It then shows
 * one of three things: local playback, streaming playback, or a PreDownloadFragment that reports
 * back through onFinished. Back presses are routed by the fragment currently in the container, to
 * either a quit dialog or a keep-training dialog. mCoursePlay and startTimeSeconds are shared by
 * every step, so loadCoursePlay must run before any fragment is shown.
 */
package com.rendalor.h2.ui.course.play

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.ClickEventBuilder
import app.analytics.PageViewEvent
import app.session.play.SessionPresenter
import app.util.FileUtils
import app.util.UserManager
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivitySessionPlayExoBinding
import com.rendalor.cn.module.course.practice.PreDownloadFragment
import com.rendalor.cn.widget.dialog.CommonScaleDialog
import com.rendalor.cn.widget.dialog.YogaCommonDialog
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.model.CoursePlay
import com.evvavo.http.scheduler.RxScheduler
import download.DownloadFiles
import kotlin.jvm.JvmStatic
import java.util.concurrent.TimeUnit
import modules.ModuleManager
import playback.CoursePlayUtils
import listener.SessionBackListener

/**
 * 播放页
 */
class SessionPlayActivity : BasicActivity(), PreDownloadFragment.CompleteListener, SessionBackListener {
    /**
     * Captured once, in whole seconds, when the activity object is constructed; the same value
     * goes to the practice log upload and to SessionPlayFragment.
     */
    private val startTimeSeconds = System.currentTimeMillis() / 1000
    private lateinit var mCoursePlay: CoursePlay
    private lateinit var mBinding: ActivitySessionPlayExoBinding
    /**
     * Read from the "IS_FORM_GUIDE" extra; when true, displaying the play fragment stores a
     * per-user completion flag.
     */
    private var isFormGuide = false
    /**
     * Resolved on first access and cached afterwards; the cast needs the container to hold a
     * SessionPlayFragment at that moment, which onBackPressed checks before first use.
     */
    private val mSessionPlayFragment by lazy { supportFragmentManager.findFragmentById(mBinding.fragmentContainer.id) as SessionPlayFragment }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, coursePlay: CoursePlay) =
            Intent(context, SessionPlayActivity::class.java).apply {
                // Keyed by the CoursePlay class name; loadCoursePlay reads it back with the same
                // key as a Serializable.
                putExtra(CoursePlay::class.java.name, coursePlay)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(true)
        mBinding = ActivitySessionPlayExoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Runs after setContentView because showDownloadFragment needs mBinding.fragmentContainer.
        init()
    }

    private fun init() {
        // Paired with the unregister call in onDestroy.
        ModuleManager.register(this)
        // Copies three bundled mp4 assets into the video directory before any play fragment is
        // created.
        FileUtils.copyAssetToVideoDir("videoBeginNormal_8.mp4")
        FileUtils.copyAssetToVideoDir("videoBeginVip_8.mp4")
        FileUtils.copyAssetToVideoDir("videoEnd_9.mp4")
        // Must precede showDownloadFragment, which reads mCoursePlay.
        loadCoursePlay()
        showDownloadFragment()
    }

    private fun loadCoursePlay() {
        mCoursePlay = intent.getSerializableExtra(CoursePlay::class.java.name) as CoursePlay
        isFormGuide = intent.getBooleanExtra("IS_FORM_GUIDE", false)
        with(SessionPresenter) {
            // Types 1 and 9 log with code 68 and type 2 with 69; only type 9 passes the extra true
            // flag, and any other type uploads nothing.
            when (mCoursePlay.resourceType) {
                1 -> uploadPracticeLog(
                    68,
                    mCoursePlay, startTimeSeconds
                )
                2 -> uploadPracticeLog(
                    69,
                    mCoursePlay, startTimeSeconds
                )
                9 -> uploadPracticeLog(
                    68,
                    mCoursePlay, startTimeSeconds, true
                )
            }
        }
    }

    private fun showDownloadFragment() {
        val downloadWrapper = mCoursePlay.downloadWrapper
        // A finished download that needs no update plays locally; otherwise streaming is used if
        // the session supports it; failing both, the download screen is shown.
        if (downloadWrapper.completed() && !downloadWrapper.needUpdate()) {
            showPlayFragment(false)
        } else
            if (mCoursePlay.checkSessionSupportStreaming()) {
                showPlayFragment(true)
            } else {
                val preDownloadFragment = PreDownloadFragment.newInstance(
                    mCoursePlay.downloadWrapper,
                    "media",
                    mCoursePlay.sessionLogo,
                    mCoursePlay.isSession
                )
                // commitAllowingStateLoss lets the swap go through even after the activity state
                // has been saved.
                supportFragmentManager.beginTransaction()
                    .replace(mBinding.fragmentContainer.id, preDownloadFragment)
                    .commitAllowingStateLoss()
            }
    }

    override fun onFinished() {
        // Called by PreDownloadFragment when its download completes, so playback uses the local
        // files.
        showPlayFragment(false);
    }

    /**
     * 展示播放页面
     */
    private fun showPlayFragment(playStreaming: Boolean) {
        displayPlayFragment(playStreaming)
    }

    private fun displayPlayFragment(
        playStreaming: Boolean,
        windowIndex: Int = 0,
        positionMs: Long = 0L
    ) {
        // Only local playback is checked; if preparation fails, both dialog buttons delete the
        // session's downloads and close the activity, and no play fragment is created.
        if (!playStreaming && !CoursePlayUtils.prepareCoursePlay(mCoursePlay)) {
            YogaCommonDialog.Builder(this)
                .message(getString(R.string.cn_session_play_show_text))
                .positiveText(getString(R.string.cn_session_play_redownload))
                .negativeClick {
                    DownloadFiles.deleteSession(mCoursePlay.downloadWrapper)
                    finish()
                }
                .positiveClick {
                    DownloadFiles.deleteSession(mCoursePlay.downloadWrapper)
                    finish()
                }
                .build().show()
            return
        }
        if (isFormGuide) {
            // The user id is appended to the key so each account keeps its own flag.
            KVDataStore.instance.get().editor()
                .putBoolean("complete_practice_guide" + UserManager.getUid(), true)
        }
        // windowIndex and positionMs keep their defaults of 0 for every caller here, so playback
        // starts from the beginning.
        val sessionPlayFragment = SessionPlayFragment.newInstance(
            mCoursePlay,
            playStreaming,
            windowIndex,
            positionMs,
            startTimeSeconds
        )
        supportFragmentManager.beginTransaction()
            .replace(mBinding.fragmentContainer.id, sessionPlayFragment)
            .commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(mBinding.fragmentContainer.id)
        // During download a quit dialog appears; during play a paused player ignores back, and the
        // keep-training dialog opens only when the fragment's own onBackPressed returns true.
        if (currentFragment is PreDownloadFragment) {
            showQuitDialog()
        } else if (currentFragment is SessionPlayFragment) {
            if (mSessionPlayFragment.isPaused()) return
            if (mSessionPlayFragment.onBackPressed()) {
                showKeepTrainingDialog()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 展示退出弹框
     */
    private fun showQuitDialog() {
        val preDownloadFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as PreDownloadFragment
        // The download screen is paused while the dialog is open; the positive button resumes it,
        // and the negative button finishes with a result after a 300 ms delay.
        preDownloadFragment.onPause()
        YogaCommonDialog.Builder(this)
            .title(getString(R.string.whether_quit))//title
            .message(getString(R.string.quit_again_enter_can_download))
            .positiveText(getString(R.string.confirm))
            .positiveClick {
                resumePreDownload(preDownloadFragment)
            }
            .negativeText(getString(R.string.cancel))
            .negativeClickWithDelay({ finishWithResult() }, 300)
            .build().show()
    }

    /**
     * 恢复预下载页面
     */
    private fun resumePreDownload(downloadFragment: PreDownloadFragment) {
        downloadFragment.onResume()
    }

    override fun onResume() {
        super.onResume()
        // Sends the page view on every resume, not just the first.
        PageViewEvent.factory.create("600014").send()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in init.
        ModuleManager.unregister()
        super.onDestroy()
    }

    /**
     * 展示继续训练弹框
     */
    private fun showKeepTrainingDialog(
        smartScreenKeepTraining: Boolean = false
    ): Boolean {
        // Playback is paused first; because the dialog can be dismissed neither by back nor by an
        // outside touch, only its two buttons continue the session.
        mSessionPlayFragment.pausePlayer()
        PageViewEvent.factory.create("600015").send()
        CommonScaleDialog.builder(mActivity)
            .type(27)
            .topBgRes(R.drawable.bg_dialog_top_stay_while_playing)
            .submitText(getString(R.string.keep_training))
            .doubleCancelText(getString(R.string.end_training))
            .submitClick {
                onKeepTrainingClick()
            }
            .cancelClick {
                onEndTrainingClick()
            }
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .build().show()
        return true
    }

    /**
     * keep training
     */
    private fun onKeepTrainingClick() {
        // Both buttons report click 600013 and are told apart by the button label passed as the
        // source URL.
        ClickEventBuilder.factory.create(600013)
            .withSourceUrl(getString(R.string.keep_training))
            .report()
        mSessionPlayFragment.resumePlayer()
    }

    /**
     * end training
     */
    private fun onEndTrainingClick() {
        ClickEventBuilder.factory.create(600013)
            .withSourceUrl(getString(R.string.end_training))
            .report()
        // Runs on the main scheduler after 300 ms, so onExit happens after the dialog has closed.
        RxScheduler.main().scheduleDirect({ resumeSession() }, 300, TimeUnit.MILLISECONDS)
    }

    /**
     * 结束训练
     */
    private fun resumeSession() {
        mSessionPlayFragment.onExit()
    }

    private fun finishWithResult() {
        // Result code 20 tells the caller the user quit during the download.
        setResult(20)
        finish()
    }

}

/*
 * Hosts a meditation session player that, once at creation, decides between a pre-download screen
 * and a playback fragment, both shown in the same container. It routes back presses and key events
 * to whichever of the two fragments is current. The CoursePlay read from the intent drives both
 * the practice-log upload and that display choice. When the download screen reports completion
 * through onFinished, the play fragment replaces it. Quitting from the download screen finishes
 * with result 20, and a failed local preparation deletes the session files and closes the screen.
 */
package com.rendalor.h2.ui.course.play

import app.analytics.ClickEventBuilder
import app.analytics.PageViewEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityMeditationPlayBinding
import com.rendalor.cn.module.course.practice.PreDownloadFragment
import com.rendalor.cn.widget.dialog.CommonScaleDialog
import com.rendalor.cn.widget.dialog.YogaCommonDialog
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.model.CoursePlay
import com.rendalor.h2.model.practiceIntelligenceToCoursePlay
import com.rendalor.h2.model.PracticeIntelligenceForm
import com.rendalor.h2.model.Session
import com.evvavo.http.scheduler.RxScheduler
import download.DownloadFiles
import playback.CoursePlayUtils
import app.session.play.SessionPresenter
import java.util.concurrent.TimeUnit

class MeditationSessionPlayActivity : BasicActivity(), PreDownloadFragment.CompleteListener {

    private lateinit var mBinding: ActivityMeditationPlayBinding
    private lateinit var mCoursePlay: CoursePlay
    /**
     * Seconds since the epoch, fixed when the activity is constructed; the same value goes to the
     * practice-log upload and to the play fragment, so both report one start time.
     */
    private val startTime = System.currentTimeMillis() / 1000

    // ================================
    // 生命周期方法
    // ================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(true)

        // 使用binding手动填充视图
        mBinding = ActivityMeditationPlayBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Must run after setContentView, because chooseDisplayMode replaces content in
        // mBinding.fragmentContainer, which exists only once the binding is inflated.
        init()
    }

    override fun onBackPressed() {
        // 获取当前显示的Fragment
        val currentFragment = supportFragmentManager.findFragmentById(mBinding.fragmentContainer.id)
        
        // The download screen gets the quit dialog and the player gets the exit dialog; with any
        // other fragment or none, the default back handling runs.
        when (currentFragment) {
            is PreDownloadFragment -> showQuitDialog()
            is MeditationSessionPlayFragment -> showExitDialog(currentFragment)
            else -> super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 获取当前显示的Fragment并转发按键事件
        val currentFragment = supportFragmentManager.findFragmentById(mBinding.fragmentContainer.id)
        if (currentFragment is MeditationSessionPlayFragment) {
            // The fragment sees the key first, but super.onKeyDown still runs afterwards and its
            // result is returned, so default key handling is kept.
            currentFragment.handleVolumeKey(keyCode, event)
        }
        
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        PageViewEvent.builder
            .pageId("600014")
            .report()
    }

    // ================================
    // 初始化方法
    // ================================

    /**
     * 初始化Activity
     */
    private fun init() {
        initCoursePlay()
        chooseDisplayMode()
    }

    /**
     * 初始化课程播放数据
     */
    private fun initCoursePlay() {
        // The extra is keyed by the class name, matching createIntent; the non-null cast throws if
        // the extra is absent.
        mCoursePlay = intent.getSerializableExtra(CoursePlay::class.java.name) as CoursePlay
        
        // 根据课程类型进行数据上报
        when (mCoursePlay.resourceType) {
            // Types 1 and 9 log with code 68 (9 also passes true), type 2 logs with 69; any other
            // resourceType uploads nothing.
            1 -> {
                SessionPresenter.uploadPracticeLog(68, mCoursePlay, startTime)
            }
            2 -> {
                SessionPresenter.uploadPracticeLog(69, mCoursePlay, startTime)
            }
            9 -> {
                SessionPresenter.uploadPracticeLog(68, mCoursePlay, startTime, true)
            }
        }
    }

    /**
     * 选择显示模式（下载页面或播放页面）
     */
    private fun chooseDisplayMode() {
        val wrapper = mCoursePlay.downloadWrapper
        
        // Local playback needs both a completed download and no pending update. For example, a
        // completed download whose needUpdate is true falls through to the streaming check, and
        // only if streaming is unsupported is the download screen shown.
        if (wrapper.completed() && !wrapper.needUpdate()) {
            // 已下载完成，直接进入播放页面
            startPlayback(false)
        } else if (mCoursePlay.checkSessionSupportStreaming(true)) {
            // 支持流媒体播放
            startPlayback(true)
        } else {
            // 需要下载，显示下载页面
            val downloadFragment = PreDownloadFragment.newInstance(
                mCoursePlay.downloadWrapper, "media", mCoursePlay.sessionLogo, mCoursePlay.isSession)
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit would raise
            // after the state has been saved.
            supportFragmentManager.beginTransaction()
                .replace(mBinding.fragmentContainer.id, downloadFragment)
                .commitAllowingStateLoss()
        }
    }

    // ================================
    // 对话框管理
    // ================================

    /**
     * 显示退出对话框
     */
    private fun showExitDialog(fragment: MeditationSessionPlayFragment): Boolean {
        // The player stays paused while the dialog is open; only the keep-training button restarts
        // it.
        fragment.pausePlayer()
        PageViewEvent.builder.pageId("600015").report()
        
        CommonScaleDialog.builder(this)
            .setType(27)
            .setBgLayoutTopImageRes(R.drawable.bg_dialog_top_stay_while_playing)
            .setDoubleSubmitText(getString(R.string.keep_training))
            .setDoubleCancelText(getString(R.string.end_training))
            .setLeftButton({ handleKeepTraining(fragment) })
            .setRightButton({ handleEndTraining(fragment) })
            .setLeftInclude(false)
            .setRightInclude(false)
            .build()
            .show()
        
        return true
    }

    /**
     * 处理继续训练
     */
    private fun handleKeepTraining(fragment: MeditationSessionPlayFragment) {
        ClickEventBuilder.factory.create(600013)
            .withSourceUrl(getString(R.string.keep_training))
            .report()
        fragment.startPlayer()
    }

    /**
     * 处理结束训练
     */
    private fun handleEndTraining(fragment: MeditationSessionPlayFragment) {
        ClickEventBuilder.factory.create(600013)
            .withSourceUrl(getString(R.string.end_training))
            .report()
        
        // exitPlayback runs on the main scheduler 300 ms after the end-training click, not
        // immediately.
        RxScheduler.main().scheduleDirect(
            { resumePlayback(fragment) }, 300, TimeUnit.MILLISECONDS)
    }

    /**
     * 结束播放
     */
    private fun resumePlayback(fragment: MeditationSessionPlayFragment) {
        fragment.exitPlayback()
    }

    /**
     * 显示退出下载对话框
     */
    private fun showQuitDialog() {
        // Only reached from onBackPressed when the current fragment is a PreDownloadFragment, so
        // the cast holds there.
        val downloadFragment = supportFragmentManager
            .findFragmentById(R.id.fragment_container) as PreDownloadFragment
        // The fragment's onPause is called directly to pause it while the dialog is open;
        // cancelling calls onResume through resumeDownload to continue.
        downloadFragment.onPause()

        YogaCommonDialog.Builder(this)
            .setTitle(getString(R.string.whether_quit))
            .setMessage(getString(R.string.quit_again_enter_can_download))
            .setConfirmText(getString(R.string.confirm))
            .setOnCancelListener({
                resumeDownload(downloadFragment)
            })
            .setCancelText(getString(R.string.cancel))
            .setOnConfirmListenerDelayed({ finishWithResult() }, 300)
            .build().show()
    }

    /**
     * 恢复下载
     */
    private fun resumeDownload(downloadFragment: PreDownloadFragment) {
        downloadFragment.onResume()
    }

    /**
     * 结束Activity并返回结果
     */
    private fun finishWithResult() {
        // Result code 20 tells the caller the user left from the download screen without playing.
        setResult(20)
        finish()
    }

    // ================================
    // Fragment切换
    // ================================

    /**
     * 下载完成回调
     */
    override fun onFinished() {
        // A finished download always leads to local, non-streaming playback, so the file check in
        // displayPlayFragment applies.
        startPlayback(false)
    }

    /**
     * 开始播放
     */
    private fun startPlayback(isStreaming: Boolean) {
        displayPlayFragment(isStreaming)
    }

    /**
     * 显示播放Fragment
     */
    fun displayPlayFragment(isStreaming: Boolean, position: Long = 0) {
        // Only local playback is checked with prepareCoursePlay; streaming skips it. On failure,
        // both dialog buttons delete the session's downloaded files and finish, and no play
        // fragment is added.
        if (!isStreaming && !CoursePlayUtils.prepareCoursePlay(mCoursePlay, true)) {
            YogaCommonDialog.Builder(this)
                .setMessage(getString(R.string.cn_session_play_show_text))
                .setConfirmText(getString(R.string.cn_session_play_redownload))
                .setOnConfirmListener({ deleteAndFinish() })
                .setOnCancelListener({ deleteAndFinish() })
                .build()
                .show()
            return
        }
        
        // The start position defaults to 0 unless a caller passes one, and the shared startTime
        // travels with the fragment.
        val playFragment = MeditationSessionPlayFragment.newInstance(
            mCoursePlay, isStreaming, position, startTime)
        supportFragmentManager.beginTransaction()
            .replace(mBinding.fragmentContainer.id, playFragment)
            .commitAllowingStateLoss()
    }

    /**
     * 删除会话并关闭页面
     */
    private fun deleteAndFinish() {
        // Deletion goes through the same downloadWrapper used to decide the display mode, so a
        // later launch will see the session as not downloaded.
        DownloadFiles.deleteSession(mCoursePlay.downloadWrapper)
        finish()
    }

    // ================================
    // 静态方法
    // ================================

    companion object {
        /**
         * 创建Activity跳转Intent
         */
        @JvmStatic
        fun createIntent(context: Context, coursePlay: CoursePlay): Intent {
            val intent = Intent(context, MeditationSessionPlayActivity::class.java)
            // The key written here is the same one initCoursePlay reads back.
            intent.putExtra(CoursePlay::class.java.name, coursePlay)
            return intent
        }
        
        /**
         * 从练习数据创建Intent
         */
        @JvmStatic
        fun createIntentFromPractice(
            context: Context,
            language: String,
            intelligenceForm: PracticeIntelligenceForm,
            session: Session
        ): Intent {
            // Practice data is first turned into a CoursePlay, so this entry point then follows
            // the same path as createIntent.
            val coursePlay = practiceIntelligenceToCoursePlay(
                language, intelligenceForm, session)
            return createIntent(context, coursePlay)
        }
    }

}

/*
 * Runs playback of a downloaded practice session made of timed actions. It checks the session's
 * asset files, builds a RendaLorPlayer over them, and moves currentActionIndex through actList
 * each time the player reports an act finished. YogaMediaController and the actions view show
 * progress, seeking and menus, driven by onProgressChanged and the other player callbacks. A
 * MinuteTimer and a UnifyUploadBean record play time to the database, and uploadAndExit saves,
 * uploads and closes the page with a result code. Setup runs in a fixed order: readIntentExtras
 * sets coursePlay, the asset videos are copied, then loadSessionData either shows a pre-download
 * fragment or prepares the player and starts practice.
 */
package com.rendalor.cn.module.course.play

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.CompoundButton
import app.analytics.ClickEventBuilder
import app.analytics.PageViewEvent
import app.ctx.AppGlobals
import modules.ModuleManager
import app.session.play.SessionLoadCallback
import app.session.play.SessionPlayerCallback
import app.session.play.SessionPresenter
import app.util.CallbackUtils
import app.util.DynamicPrefs
import app.util.FileUtils
import app.util.MinuteTimer
import app.util.PrefsStore
import app.util.TimerListener
import app.util.UnifyUploadManager
import app.util.UploadManager
import app.util.UserManager
import app.util3.BuglyUtil
import app.util3.CommentPrompt
import app.util3.CommonUtil
import app.util3.ConfigManager
import app.util3.DurationFormatter
import com.rendalor.cn.components.analytics.CustomClickId
import com.rendalor.cn.components.analytics.PageName
import com.rendalor.cn.base.BasePlayActivity
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivitySessionPlayBinding
import com.rendalor.cn.model.bean.MusicAlbum
import com.rendalor.cn.module.course.play.session.VolumeFragment
import com.rendalor.cn.module.course.play.session.YogaMediaController
import com.rendalor.cn.module.course.practice.PreDownloadFragment
import com.rendalor.cn.widget.dialog.CommonScaleDialog
import com.rendalor.cn.widget.dialog.YogaCommonDialog
import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.database.YogaDatabase
import com.rendalor.h2.model.Action
import com.rendalor.h2.model.CoursePlay
import com.rendalor.h2.model.practiceIntelligenceToCoursePlay
import com.rendalor.h2.model.PracticeIntelligenceForm
import com.rendalor.h2.model.Session
import com.rendalor.h2.model.UnifyUploadBean
import com.rendalor.plugin.droidassist.LogTransform
import com.evvavo.http.scheduler.RxScheduler
import com.evvavo.http.utils.GsonUtil
import download.DownloadFiles
import download.DownloadManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import logger.FileLogger
import manager.AppManager
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

class SessionPlayActivity : BasePlayActivity(), SessionLoadCallback, SessionPlayerCallback {
    /**
     * Maps an action index to its play time, filled in onActFinished. Because keys are indices,
     * replaying an action overwrites its entry, so playedCount counts distinct finished actions.
     */
    private val actionPlayTimes = SparseArray<Long>()
    /**
     * Appends one play time per finished act, replays included. totalPlayTime sums this list once
     * playTimer has been stopped and set to null.
     */
    private val allActionPlayTimes = ArrayList<Long>()
    private var currentActionTitle: String? = null
    private var currentActionTime: String? = null
    private var volumeFragment: VolumeFragment? = null
    private var volumeEnabled = false
    /**
     * Makes the next onCheckedChanged reset the controller state instead of the progress view.
     * That call then clears the flag.
     */
    private var refreshPending = false
    private lateinit var coursePlay: CoursePlay
    private var actionList: List<Action>? = null
    private var startActionIndex = 0
    private var startPosition = 0L

    private var player: RendaLorPlayer? = null
    private lateinit var binding: ActivitySessionPlayBinding
    private lateinit var presenter: SessionPresenter
    private lateinit var sessionDir: String
    /**
     * Starts true and is cleared by onStop and onPlaybackStarted. onStart resumes a prepared
     * player only when this is false, and isVideoPlaying returns it.
     */
    private var autoPlay = true


    private var currentActionIndex = 0
    private var isEndingPlayback = false
    /**
     * Read from configs.json by loadConfigs and passed to the RendaLorPlayer constructor, so it
     * must be set before the player is built.
     */
    private var hiddenWhiteView = false
    private var fileErrorDialog: YogaCommonDialog? = null
    private var exitDialog: YogaCommonDialog? = null

    private var actList: List<RendaLorPlayer.Act>? = null
    /**
     * Set in onProgressChanged as playTime minus progress. reportPracticeAnalytics subtracts it
     * from the action's play time.
     */
    private var currentProgress = 0L // 当前动作播放的时间
    private val startTimeSeconds = System.currentTimeMillis() / 1000
    private var practiceCompleted = true
    private var uploadBean: UnifyUploadBean? = null
    /**
     * Both runnables are posted on handler or run directly. onDestroy sets them to null, and
     * onActFinished stops advancing once finishRunnable is null.
     */
    private var finishRunnable: Runnable? = Runnable { finishSession(true) }
    private var finishNormalRunnable: Runnable? = Runnable { finishSession(false) }
    /**
     * Set to null by stopPlayTimeTracker. After that, totalPlayTime falls back to summing
     * allActionPlayTimes.
     */
    private var playTimer: MinuteTimer? = MinuteTimer()
    private var playerRunning = true

    private var musicAlbumMusic: MusicAlbum.Music? = null
    private var seekFromUser = false
    private var hasPendingMenuHide = false
    /**
     * Counts consecutive progress callbacks while the music menu is visible and checked. At 5 the
     * menu is tapped closed.
     */
    private var progressCheckCount = 0
    /**
     * Kept so onDestroy can dispose the asset copy. If the page is destroyed before the copy ends,
     * loadSessionData and initListener do not run.
     */
    private var copyDisposable: Disposable? = null

    private val handler by lazy { Handler() }
    private val inTranslateRightAnim by lazy {
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
    }
    private val outTranslateRightAnim by lazy {
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f
        )
    }
    /**
     * Starts one parent height below its place (Y from 1f of the parent) and ends at its own
     * position, so the view slides up into place.
     */
    private val inTranslateBottomAnim by lazy {
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_PARENT,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
    }
    /**
     * The reverse of the bottom-in animation: it moves from its own position down by one parent
     * height.
     */
    private val outTranslateBottomAnim by lazy {
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_PARENT,
            1f
        )
    }
    private val inAlphaAnim by lazy { AlphaAnimation(0f, 1f) }
    private val outAlphaAnim by lazy { AlphaAnimation(1f, 0f) }
    private val menuTipsAnim by lazy {
        AnimationUtils.loadAnimation(
            mContext,
            R.anim.anim_scale_big_small
        )
    }
    /**
     * Stays false until onPlaybackPaused hides the start or end cover video. While false,
     * onTouchEvent swallows every touch and finish() does nothing.
     */
    private var controlsVisible = false


    private val mediaController by lazy {
        YogaMediaController(mContext).apply {
            setActionListener(this@SessionPlayActivity)
            setWindow(this@SessionPlayActivity.window)
            setAnchorView(this@SessionPlayActivity.findViewById<View>(R.id.cl_control_root)!!)
        }
    }
    /**
     * The initializer runs once, on first access. The page-view event is therefore sent when the
     * dialog is first built, which may be from an isShowing check rather than from a show.
     */
    private val stayDialog by lazy {
        PageViewEvent.factory.create(PageName.PAGE_PLAY_EXIT)
            .send()
        CommonScaleDialog.builder(mContext).setType(27)
            .setTopBgRes(R.drawable.bg_dialog_top_stay_while_playing)
            .setDoubleSubmitText(getString(R.string.keep_training))
            .setDoubleCancelText(getString(R.string.end_training)).setSubmitListener {
                ClickEventBuilder.factory.create(CustomClickId.CLICK_PLAY_EXIT)
                    .withPageInfo(getString(R.string.keep_training)).report()
                finishWithResult()
            }.setCancelListener {
                ClickEventBuilder.factory.create(CustomClickId.CLICK_PLAY_EXIT)
                    .withPageInfo(getString(R.string.end_training)).report()
                RxScheduler.main().scheduleDirect({
                    exitSession()
                }, 300, TimeUnit.MILLISECONDS)
            }.setCancelable2(false).setAutoDismiss(false).build()
    }

    init {
        volumeEnabled = true
    }

    companion object {
        /**
         * 创建课程播放页Intent
         */
        @JvmStatic
        fun createIntent(context: Context, coursePlay: CoursePlay): Intent {
            // Streaming-capable courses go to the other SessionPlayActivity in the h2 ui package.
            // Only non-streaming courses open this activity.
            return if (coursePlay.isSupportStreaming()) {
                com.rendalor.h2.ui.course.play.SessionPlayActivity.createIntent(
                    context,
                    coursePlay
                )
            } else {
                val intent = Intent(context, SessionPlayActivity::class.java)
                // The extra key is the CoursePlay class name, the same key readIntentExtras reads
                // back.
                intent.putExtra(CoursePlay::class.java.name, coursePlay)
                intent
            }
        }

        @JvmStatic
        fun createIntentFromFile(
            context: Context,
            playSessionFile: String?,
            intelligenceForm: PracticeIntelligenceForm?,
            session: Session?
        ): Intent {
            // All three arguments must be non-null. Each !! throws NullPointerException otherwise,
            // before any intent is built.
            return createIntent(
                context,
                practiceIntelligenceToCoursePlay(
                    playSessionFile!!,
                    intelligenceForm!!,
                    session!!
                )
            )
        }
    }


    /**
     * 检查课程文件并初始化播放器
     */
    private fun prepareDailyPlayer() {
        try {
            // The assets folder is the session id directory inside DownloadManager's session dir,
            // plus /assets. The three files below must all exist there.
            sessionDir =
                DownloadManager.getSessionDir(coursePlay.sessionId.toString()).absolutePath + '/' + coursePlay.sessionId + "/assets"
            val libaJson = "$sessionDir/act_library.xml"
            val libbJson = "$sessionDir/${coursePlay.playMajorInfo}"
            val stringsJson = "$sessionDir/strings.xml"
            if (!FileUtils.pathExists(libaJson) || !FileUtils.pathExists(libbJson) || !FileUtils.pathExists(
                    stringsJson
                )
            ) {
                // With a file missing, no player is created. player stays null, and playAction,
                // seekToAction, pausePlayback and resumeSession all do nothing.
                showFileDamageDialog(libaJson, libbJson, stringsJson)
                return
            }
            // Must come before the constructor call, because the constructor takes
            // hiddenWhiteView, which this call sets.
            loadConfigs()
            player = RendaLorPlayer(
                this,
                binding.textureView,
                sessionDir,
                hiddenWhiteView,
                this
            )
            player?.run {
                loadActs("$sessionDir/${coursePlay.playMajorInfo}")
                loadStrings("$sessionDir/strings.xml")
                actList = acts

                // 设置actsview
                val actLibs = ArrayList<Action>()
                for (bean in actList!!) {
                    actLibs.add(Action(title = bean.title))
                }
                // Builds cumulative end times for every act except the last, plus the total.
                // Example: play times 30000, 20000 and 10000 give movesTimes [30000, 50000] and
                // totalTime 60000.
                actList?.let {
                    var totalTime: Long = 0
                    var accumulativePlayTime: Long = 0
                    val movesTimes = LongArray(it.size - 1)
                    for (i in it.indices) {
                        accumulativePlayTime += it[i].getPlayTime()
                        totalTime += it[i].getPlayTime()
                        if (i < it.size - 1) {
                            movesTimes[i] = accumulativePlayTime
                        }
                    }
                    mediaController.setIntervals(movesTimes, totalTime)
                }

                mediaController.setMusicCheckedListener(this@SessionPlayActivity)
                setCallback(this@SessionPlayActivity)
                // for seek to action class
                if (this@SessionPlayActivity.startActionIndex != 0 || this@SessionPlayActivity.startPosition != 0L) {
                    seekToAction(this@SessionPlayActivity.startActionIndex, startPosition)
                }
            }
        } catch (e: Exception) {
            // Any exception here is reported and swallowed, which leaves actList and player as far
            // as they got.
            BuglyUtil.reportCaughtThrowable(e)
            e.printStackTrace()
        }
    }

    /**
     * 重置当前动作的进度显示
     */
    override fun onActReset(seeking: Boolean) {
        binding.actionsView.hideNextAct()
        binding.actionsView.hideActionsPanel()
        // Music stays unclickable until onPlaybackStarted enables it again.
        mediaController.setMusicClickable(false)
        if (seeking) {
            mediaController.handleTap(1)
        }
    }

    /**
     * 重置进度显示
     */
    private fun resetProgressView() {
        actList?.let {
            // Indices past the end mean practice is over, so the views are left untouched.
            if (currentActionIndex >= it.size) {
                return
            }

            // 进度设置0
            binding.actionsView.hideNextAct()
            // 进度条重新进行
            binding.actionsView.hideActionsPanel()
        }
    }

    /**
     * 播放上一个动作
     */
    override fun onPrevious() {
        // 动作索引自减
        if (currentActionIndex > 0) {
            // Clamped at 0, so Previous on the first action replays it.
            currentActionIndex--
        }
        // 强制刷新View
        refreshPending = true
        playAction(false)
        // Restarts the music-menu auto-hide count for the new action.
        progressCheckCount = 0
    }

    /**
     * 播放下一个动作
     */
    override fun onNext() {
        nextAction()
        ClickEventBuilder.factory.create(600012).withPageInfo("下一个")
            .report()
    }

    /**
     * 下个动作
     */
    private fun nextAction() {
        // 动作索引自增
        currentActionIndex++
        // 强制刷新View
        refreshPending = true
        playAction(false)
        progressCheckCount = 0
    }

    /**
     * 更新动作信息
     */
    private fun playAction(isfinished: Boolean, seeking: Boolean = false) {
        try {
            // Set before the null checks, so it is updated even when nothing plays.
            seekFromUser = seeking
            if (player == null) {
                return
            }
            val list = actList ?: return
            if (currentActionIndex >= list.size) { // 练习完成
                return
            }
            currentActionTitle = list[currentActionIndex].getTitle()
            // The remaining time shown is the play time minus the target position. Example: 45000
            // - 15000 gives 30000 ms to format.
            val targetVideoProgressPosition =
                list[currentActionIndex].mTargetVideoProgressPosition
            currentActionTime = DurationFormatter.formatMinutesSeconds(
                list[currentActionIndex].getPlayTime() - targetVideoProgressPosition
            )
            // 播放动作
            player!!.playAct(currentActionIndex, isfinished)
            // 更新动作信息
            mediaController.updateActionInfo(
                elapsedTime,
                targetVideoProgressPosition,
                actList,
                actionList,
                currentActionIndex,
                isfinished
            )
        } catch (e: Exception) {
            // Failures are reported and swallowed, so a bad index or player error leaves the
            // previous action info on screen.
            BuglyUtil.reportCaughtThrowable(e)
        }
    }

    /**
     * 结束练习并上传记录
     * @param finishAtEnd 是否在全部动作播放完成后结束
     */
    private fun finishSession(finishAtEnd: Boolean) {
        // Only the end-of-course path records the "end" analytics. exitSession records its own
        // "exit" event.
        if (finishAtEnd) {
            reportPracticeAnalytics("end_action_dyjs")
        }

        // False sends uploadAndExit down the branch that bumps the comment prompt, opens the
        // bean's intent and returns -101.
        practiceCompleted = false
        uploadAndExit()
    }

    /**
     * 设置结果并关闭页面
     * @param resultCode
     */
    private fun exitWithResult(resultCode: Int) {
        AppManager.getInstance().release()
        setResult(resultCode)
        PrefsStore.putBoolean("has_played" + UserManager.getUid(), true)
        // super.finish() skips this class's finish override, which would otherwise route through
        // the exit dialogs.
        super.finish()
    }

    private fun showEndOrStartVideo(end: Boolean, speed: Float = 0f): Boolean {
        val appDir = FileUtils.getAppDir(AppGlobals.getContext(), "video")
        // End playback uses the end video. Start playback picks the VIP or normal begin video
        // based on coursePlay.resourceLevel. Without an app video dir, no video is shown.
        val videoFile = if (appDir != null) {
            if (end) {
                File(appDir, "videoEnd_9.mp4")
            } else {
                (if (coursePlay.resourceLevel)
                    File(appDir, "videoBeginVip_8.mp4") else
                    File(appDir, "videoBeginNormal_8.mp4"))
            }
        } else null
        with(binding) {
            if (videoFile?.exists() == true) {
                // The cover view is shown only over the end video and is hidden after 500 ms.
                startOrEndCoverView.visibility = if (end) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                startOrEndTextureView.visibility = View.VISIBLE
                startOrEndTextureView.setVideoPath(videoFile.absolutePath, CommonUtil.getHeaders())
                startOrEndTextureView.setOnPreparedListener {
                    startOrEndTextureView.start()
                }
                startOrEndCoverView.postDelayed({
                    startOrEndCoverView.visibility = View.GONE
                }, 500)
            } else {
                startOrEndCoverView.visibility = View.GONE
                startOrEndTextureView.visibility = View.GONE
            }
        }
        // Every path returns false, so onPlaybackComplete always goes on to schedule the finish.
        return false
    }

    private fun onPlaybackComplete() {
        // Speed is read before releasePlayer sets player to null. After that, the !! would throw.
        val speed = player!!.getSpeed()
        releasePlayer()
        if (showEndOrStartVideo(true, speed)) {
            return
        }
        // Marks playback as ending. This blocks touches and play/pause analytics, and makes
        // onStart upload and exit if the page returns from the background.
        isEndingPlayback = true
        // The session closes 3000 ms after the last act, which gives the end video time to play.
        handler.postDelayed(finishRunnable!!, 3000)
    }

    /**
     * 删除已下载的课程文件并关闭页面
     */
    private fun deleteDownloads() {
        // Used by both buttons of the file-damage dialog. It deletes the downloaded session and
        // closes without a result code.
        DownloadFiles.deleteSession(coursePlay.downloadWrapper)
        super.finish()
    }

    /**
     * 设置音乐按钮的选中状态
     */
    fun showControls(checked: Boolean) {
        mediaController.setMusicChecked(checked)
    }

    /**
     * 初始化控件和数据源
     */
    private fun init() {
        initView()
        // Must run before the copy finishes, because loadSessionData reads coursePlay, which this
        // sets.
        readIntentExtras()
        Observable.create<Any> { emitter ->
            FileUtils.copyAssetToVideoDir("videoBeginNormal_8.mp4")
            FileUtils.copyAssetToVideoDir("videoBeginVip_8.mp4")
            FileUtils.copyAssetToVideoDir("videoEnd_9.mp4")
            emitter.onNext(Any())
            emitter.onComplete()
        }.compose(RxScheduler.applySchedulers()).subscribe({
            // next
            loadSessionData()
            initListener()
        }, {
            //error
            loadSessionData()
            initListener()
        }).also { copyDisposable = it }
    }

    override fun onMusicToggled(visible: Boolean) {
        volumeEnabled = visible
        // A new fragment is created on each toggle, seeded with the current player volume, or null
        // when there is no player.
        volumeFragment = VolumeFragment.newInstance(player?.getVolume())
        volumeFragment?.show(supportFragmentManager, VolumeFragment::class.java.name)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes the controller only for request code 0, and only while volumeEnabled is set.
        if (requestCode == 0 && volumeEnabled) {
            refreshPending = true
            showControls(true)
            resetControllerState()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // While playback is ending, toggles still pause or resume but are not reported.
        if (!isEndingPlayback) {
            ClickEventBuilder.factory.create(600012)
                .withPageInfo(if (isChecked) "播放" else "暂停")
                .report()
        }

        val playerAllowed = if (isChecked) {
            // The lifecycle listener is attached on each play toggle, before the session resumes.
            player?.setLifecycleListener(this)
            true
        } else {
            false
        }

        if (playerAllowed) {
            resumeSession()
        } else {
            pausePlayback()
        }


        // refreshPending is consumed here: one toggle after a Previous, Next or activity result
        // resets the controller instead of the progress view.
        if (!refreshPending) {
            maybeResetProgress(isChecked)
        } else {
            resetControllerState()
            refreshPending = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter must exist before init, because readIntentExtras calls
        // presenter.loadActionInfo.
        presenter = SessionPresenter(this)
        init()
        ModuleManager.register(this)
    }

    override fun onDestroy() {
        ModuleManager.unregister()
        // Dialogs, timer, posted runnables, copy and player are torn down inside one try, so an
        // exception cannot stop super.onDestroy from running.
        try {
            exitDialog?.dismiss()
            exitDialog = null
            fileErrorDialog?.dismiss()
            fileErrorDialog = null
            stopPlayTimeTracker()
            // Callbacks are removed before clearRunnables sets the runnables to null, because
            // removeCallbacks needs the same instances.
            cancelPendingRunnables()
            clearRunnables()
            copyDisposable?.dispose()
            releasePlayer()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        PageViewEvent.factory.create(PageName.PAGE_PLAY).send()
    }

    override fun onStart() {
        super.onStart()
        try {
            // Lifecycle handling is skipped during pre-download and while the file-damage dialog
            // is up.
            if (coursePlay.preDownload) return
            if (isDialogShowing()) return
            if (isEndingPlayback) {
                practiceCompleted = false
                uploadAndExit()
            } else if (!autoPlay && player?.status == RendaLorPlayer.PlayStatus.onPrepare) {
                resumeSession()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            BuglyUtil.reportCaughtThrowable(e)
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            if (coursePlay.preDownload) return
            // Clearing autoPlay lets onStart resume the player later. onPlaybackPaused only acts
            // if the start or end cover video is still visible.
            autoPlay = false
            onPlaybackPaused()
        } catch (e: Throwable) {
            e.printStackTrace()
            BuglyUtil.reportCaughtThrowable(e)
        }
    }

    /**
     * 设置屏幕的触摸事件
     *
     * @param event 触摸的事件类型
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are consumed and ignored while the controls are hidden or playback is ending.
        // Otherwise the media controller gets them first.
        return if (!controlsVisible || isEndingPlayback) true else if (mediaController.handleTouch(
                event
            )
        ) true else super.onTouchEvent(event)
    }

    /**
     * 点击moves
     *
     * @param index       index
     */
    override fun onActionSelected(index: Int) {
        val pageInfo = StringBuilder()
        when {
            currentActionIndex == index -> {
                pageInfo.append("当前")
            }
            currentActionIndex > index -> {
                pageInfo.append("向前")
            }
            else -> {
                pageInfo.append("向后")
            }
        }
        // Builds direction, then the 1-based from and to positions. Example: going from index 1 to
        // index 4 reports "向后_2_5".
        pageInfo.append("_").append(currentActionIndex + 1).append("_").append(index + 1)
        ClickEventBuilder.factory.create(600012)
            .withSourceId(coursePlay.sessionId).withPageInfo(
            pageInfo.toString()
        ).report()

        currentActionIndex = index
        binding.actionsView.showActProgress(index, actList)
        playAction(true)
    }

    /**
     * 执行拖动播放器
     */
    override fun onPlayerSeek(indexCurrent: Int, current: Long, direction: String) {
        ClickEventBuilder.factory.create(600012)
            .withPageInfo(direction)
            .report()
        // With a null actList the seek is dropped. The jump toast is hidden before seeking.
        actList?.let {
            binding.jumpToastText.visibility = View.GONE
            if (indexCurrent >= 0) {
                for (i in it.indices) {
                    it[i].getPlayTime()
                    if (i == indexCurrent) {
                        break
                    }
                }
            }
            val playTime = it[indexCurrent].getPlayTime()
            // The in-action position is the action's play time minus current. Example: 30000 - 12000
            // seeks to 18000 ms within that action.
            seekToAction(indexCurrent, playTime - current)
        }
    }

    /**
     * 跳转到指定动作的位置，位置按整秒取整
     *
     * @param actionIndex    动作索引
     * @param actionPosition 动作内的播放位置
     */
    private fun seekToAction(actionIndex: Int, actionPosition: Long) {
        player?.run {
            // Integer division drops the milliseconds. Example: 12345 becomes 12000.
            seekToAct(actionIndex, actionPosition / 1000 * 1000)
            // The index is set after the player seek, so playAction reports the action the player
            // is now on.
            currentActionIndex = actionIndex
            playAction(true)
        }
    }

    /**
     * 暂停时重置进度显示
     *
     * @param isMusicPause 是否为播放状态
     */
    private fun maybeResetProgress(isMusicPause: Boolean) {
        // Reading isShowing builds the lazy stayDialog on first use, which also sends its
        // page-view event.
        if (stayDialog.isShowing) return
        // The parameter carries the play/pause checked state. The progress view is reset only on
        // pause.
        if (!isMusicPause) {
            resetProgressView()
        }
    }

    override fun isCompleted(): Boolean {
        // Counts as completed when no player exists, or when the player reports onPrepare.
        return player?.run {
            status == RendaLorPlayer.PlayStatus.onPrepare
        } ?: true
    }

    private fun finishWithResult() {
        showControls(true)
    }

    override fun onSessionLoaded(session: Session) {
        actionList = session.actionList
    }

    override fun isVideoPlaying(): Boolean {
        return autoPlay
    }

    override fun onSeekEnd() {
        binding.seekToView.hide()
    }

    override fun onFocusGained() {
        CallbackUtils.ignoreCallback(this)
    }

    override fun onFocusLost() {
        // While the start or end video is visible, the hide is deferred through hasPendingMenuHide
        // until onPlaybackPaused runs.
        if (binding.startOrEndTextureView.visibility == View.VISIBLE) {
            hasPendingMenuHide = true
        } else {
            showControls(false)
        }
    }

    override fun hasNext(): Boolean {
        // Returns whatever hideActionsPanel reports, and hides the panel as a side effect.
        return binding.actionsView.hideActionsPanel()
    }

    override fun onPlaybackStarted() {
        autoPlay = false
        mediaController.setMusicClickable(true)
    }

    override fun onPlaybackPaused() {
        // Acts only while the cover video is visible. It then hides and stops that video, enables
        // controls, and plays the current action.
        if (binding.startOrEndTextureView.visibility != View.VISIBLE) {
            return
        }
        controlsVisible = true
        mediaController.onCoverVideoHidden()
        binding.startOrEndTextureView.visibility = View.GONE
        try {
            binding.startOrEndTextureView.stopPlayback()
        } catch (e: Exception) {
            e.printStackTrace()
            BuglyUtil.reportCaughtThrowable(e)
        }
        // Applies a controls hide that onFocusLost deferred while the cover video was playing.
        if (hasPendingMenuHide) {
            hasPendingMenuHide = false
            showControls(false)
        }
        playAction(false)
    }

    override fun onBackClick() {
        finish()
    }

    override fun onVideoPreparedChanged(prepared: Boolean) {
        showControls(prepared)
    }

    override fun finish() {
        // During pre-download, back asks for confirmation. Otherwise it is ignored until the
        // controls are visible, then handed to onFinishRequested.
        if (coursePlay.preDownload) {
            showExitDialog()
        } else {
            if (!controlsVisible) {
                return
            }
            onFinishRequested()
        }
    }

    /**
     * 暂停播放视频
     */
    private fun pausePlayback() {
        player?.run {
            // playerRunning is changed only when a player exists. The minute timer and AppManager
            // are paused together with it.
            playerRunning = false
            pause()
            playTimer?.cancelTick()
            AppManager.getInstance().pause()
        }
    }

    /**
     * 继续播放视频
     */
    private fun resumeSession() {
        player?.run {
            playerRunning = true
            resume()
            // keepAlive restarts the minute timer that pausePlayback cancelled.
            playTimer?.keepAlive()
            AppManager.getInstance().resume()
        }
    }

    private fun setPlayerReady() {
        player?.setWantPlaying(true)
    }

    private fun releasePlayer() {
        player?.let {
            // Sets player to null after release, so repeated calls, as from onPlaybackComplete and
            // then onDestroy, release only once.
            it.release()
            player = null
        }
    }

    private fun cancelPendingRunnables() {
        finishRunnable?.let {
            handler.removeCallbacks(it)
        }
        finishNormalRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    private fun clearRunnables() {
        if (finishRunnable != null) {
            finishRunnable = null
        }
        if (finishNormalRunnable != null) {
            finishNormalRunnable = null
        }
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        supportFragmentManager.setFragmentResultListener(
            "VOLUME",
            this
        ) { _, result ->
            val type = result.getSerializable("RESULT_TYPE") as VolumeFragment.ResultType
            // Only GUIDE_VOLUME changes anything: its VOICE_GUIDE float goes to the player. All
            // other result types are ignored.
            when (type) {
                VolumeFragment.ResultType.GUIDE_VOLUME -> {
                    val voice = result.getFloat("VOICE_GUIDE")
                    LogTransform.d(
                        "com.rendalor.cn.module.course.play.SessionPlayActivity.initListener\$lambda-5(com.rendalor.cn.module.course.play.SessionPlayActivity,java.lang.String,android.os.Bundle)",
                        "SessionPlayActivity",
                        "voiceGuide:$voice"
                    )
                    player?.setVolume(voice)
                }
                else -> {
                }
            }
        }
    }

    /**
     * 初始化views
     */
    private fun initView() {
        binding.actionsView.setInteractionListener(this)
    }

    /**
     * 重置Menu View组件
     */
    private fun resetControllerState() {
        mediaController.hideAllControls()
        binding.actionsView.hideNextAct()
    }

    /**
     * 设置动作列表
     */
    private fun setActionAdapter() {
        binding.actionsView.setAdapter(actList)
    }

    /**
     * 上传进度
     */
    private fun uploadPlayTime(action_id: String, progress: String) {
        // An empty progress string uploads nothing. Otherwise milliseconds become whole seconds:
        // "45000" uploads 45.
        if (TextUtils.isEmpty(progress)) return
        UploadManager.uploadPlayTime(
            UnifyUploadBean.generatePlayTimeUploadBean(
                coursePlay, startTimeSeconds, action_id,
                CommonUtil.parseLongSafe(progress) / 1000
            ), null
        )
    }

    /**
     * 上传并退出Activity
     */
    private fun uploadAndExit() {
        // sessionElapsedTime is evaluated before saveProgress stops the timer, so the timer's
        // duration is what gets saved.
        saveProgress(sessionElapsedTime)
        UnifyUploadManager.getInstance().upload(uploadBean)
        // Completed exits mark the object as practised and return RESULT_OK. Otherwise the comment
        // prompt count rises, the bean's intent opens if one exists, and the result is -101.
        val hasPracticeResultCode = if (practiceCompleted) {
            // uploadBean must already be set by startPractice. The !! throws if practice never
            // started.
            DynamicPrefs.putBoolean("had_practiced" + uploadBean!!.objId, true)
            Activity.RESULT_OK
        } else {
            CommentPrompt.incrementSessionCompleteTimes()
            val intent = uploadBean!!.createIntent(mContext, coursePlay.sessionLogo)
            if (intent != null) {
                startActivity(intent)
            }
            -101
        }
        exitWithResult(hasPracticeResultCode)
    }

    fun onFinishRequested() {
        // A course with hasFoot that is on its last action ends at once through
        // finishSession(true). Any other case asks with stayDialog, shown at most once at a time.
        if (coursePlay.hasFoot && currentActionIndex == actList!!.size - 1) {
            showControls(false)
            finishRunnable?.run()
        } else {
            if (stayDialog.isShowing) return
            stayDialog.show()
            showControls(false)
        }
    }

    /**
     * 退出练习并上传记录
     */
    private fun exitSession() {
        // True selects the RESULT_OK branch in uploadAndExit. isEndingPlayback blocks further
        // touches and toggle analytics.
        practiceCompleted = true
        reportPracticeAnalytics("exit_action_dyjs")
        isEndingPlayback = true
        uploadAndExit()
    }

    /**
     * 预下载时确认是否退出
     */
    private fun showExitDialog() {
        try {
            if (exitDialog == null) {
                // Built once and reused. Cancel resumes the pre-download fragment, and confirm
                // waits 300 ms, sets result 20 and closes.
                exitDialog = YogaCommonDialog.Builder(this)
                    .setTitle(getString(R.string.whether_quit))
                    .setContent(getString(R.string.quit_again_enter_can_download))
                    .setPositiveText(getString(R.string.confirm))
                    .setNegativeListener {
                        val fragment =
                            supportFragmentManager.findFragmentById(R.id.fragment_container) as PreDownloadFragment?
                        fragment?.onResume()
                    }
                    .setNegativeText(getString(R.string.cancel))
                    .setPositiveDelayListener({
                        setResult(20)
                        super.finish()
                    }, 300)
                    .build()
            }
            // The fragment is paused while the dialog asks, and resumed by the cancel listener.
            if (!exitDialog!!.isShowing) {
                val fragment =
                    supportFragmentManager.findFragmentById(R.id.fragment_container) as PreDownloadFragment?
                fragment?.onPause()
                exitDialog!!.show()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            BuglyUtil.reportCaughtThrowable(e)
            // If showing the dialog fails, the page closes directly.
            super.finish()
        }
    }

    /**
     * 处理播放进度回调
     */
    override fun onProgressChanged(playTime: Long, progress: Long) {
        actList?.run {
            if (currentActionIndex >= size) {
                return
            }
            player ?: return
            // update actsView.
            currentProgress = playTime - progress
            currentActionTime =
                DurationFormatter.formatMinutesSeconds(currentProgress)
            mediaController.updateProgress(
                currentProgress,
                elapsedTime,
                progress
            )
            playTimer?.tick(timerCallback)

            // check for music menu auto-hide timing
            if (mediaController.isMusicVisible && mediaController.isMusicChecked) {
                // Five callbacks in a row with the music menu open close it through handleTap(1).
                // Any callback without that state resets the count.
                progressCheckCount++
                if (progressCheckCount == 5) {
                    progressCheckCount = 0
                    mediaController.handleTap(1)
                }
            } else {
                progressCheckCount = 0
            }

            // 还有三秒自动播放下一个动作
            if (currentProgress == 3000L && currentActionIndex < size - 1) {
                get(currentActionIndex + 1).let {
                    binding.actionsView.setNextActView(it.getIconBitmap(), it.getTitle())
                    binding.actionsView.showNextAct()
                    binding.actionsView.hideActionsPanel()
                }
            }
        }
    }

    /**
     * 当前动作之前所有动作的时长之和
     */
    private val elapsedTime: Int
        get() {
            // Sums play times of actions before currentActionIndex. Example: times 30000, 20000,
            // 10000 at index 2 give 50000. Without actList it returns 0.
            actList?.run {
                var currentTime = 0
                for (index in indices) {
                    val act = get(index)
                    if (index < currentActionIndex) {
                        currentTime += act.getPlayTime().toInt()
                    } else {
                        break
                    }
                }
                return currentTime
            }
            return 0
        }

    override fun getAnimation(anim: Enum<Anim>): Animation {
        return when (anim) {
            Anim.IN_ALPHA ->
                inAlphaAnim
            Anim.OUT_ALPHA ->
                outAlphaAnim
            Anim.IN_TRANSLATE_RIGHT ->
                inTranslateRightAnim
            Anim.OUT_TRANSLATE_RIGHT ->
                outTranslateRightAnim
            Anim.IN_TRANSLATE_BOTTOM ->
                inTranslateBottomAnim
            Anim.OUT_TRANSLATE_BOTTOM ->
                outTranslateBottomAnim
            Anim.PLAY_MENU_TIPS -> {
                menuTipsAnim
            }
            else ->
                inAlphaAnim
        }
    }

    override fun onPlayMenu() {
        mediaController.handleTap(1)
        binding.actionsView.scrollToItem(currentActionIndex)
        binding.actionsView.showActionsPanel()
        binding.actionsView.hideNextAct()
    }

    override fun onNextActClick() {
        // Not bounded. Past the last action, playAction ignores the index.
        currentActionIndex++
        playAction(false)
    }

    /**
     * RendaLorPlayer的每个act播放完毕回调
     */
    override fun onActFinished() {
        val list = actList ?: return
        // A null finishRunnable means onDestroy has run, so late callbacks from the player do not
        // advance or upload.
        if (currentActionIndex >= list.size || finishRunnable == null) {
            return
        }
        if (currentActionIndex >= 0) {
            actionPlayTimes.put(
                currentActionIndex,
                list[currentActionIndex].getPlayTime()
            )
            // Each finished act is recorded twice: by index in actionPlayTimes and appended to
            // allActionPlayTimes. Its play time is uploaded too.
            allActionPlayTimes.add(list[currentActionIndex].getPlayTime())
            uploadPlayTime(list[currentActionIndex].id, list[currentActionIndex].playTime)
            currentActionIndex++
            if (currentActionIndex < list.size) {
                // The seeking flag is true for automatic advances and is passed on to
                // seekFromUser.
                playAction(true, true)
            } else {
                // After the last act, the player is released and the finish is scheduled.
                onPlaybackComplete()
            }
        }
    }

    override fun showMissingFiles(vararg filePath: String) {
        filePath.forEach(FileLogger::logPath)
        showFileDamageDialog(*filePath)
    }

    /**
     * load play session
     */
    fun loadSessionData() {
        // Round-trips the current music through JSON to keep a separate MusicAlbum.Music instance.
        musicAlbumMusic = GsonUtil.parseJson(
            GsonUtil.toJson(AppManager.getInstance().getCurrentMusic()),
            MusicAlbum.Music::class.java
        )
        // Pre-download shows the download fragment instead. onFinished later clears preDownload
        // and calls this again.
        if (coursePlay.preDownload) {
            val wrapper = coursePlay.downloadWrapper
            val logo = coursePlay.sessionLogo
            val media = "media"
            val fragment = PreDownloadFragment.newInstance(
                wrapper, media, logo, coursePlay.isSession
            )
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.fragment_container, fragment).commitAllowingStateLoss()
        } else {
            reportPracticeAnalytics("start_action_dyjs")
            // Views are set up before the player is built on textureView, and the player is built
            // before startPractice marks it ready and plays.
            setupPlayerViews()
            prepareDailyPlayer()
            startPractice()
            mediaController.apply {
                setLockLevel(coursePlay.limitSeconds)
                showLockButton(coursePlay.smartScreenUrl.isNotEmpty())
            }
            val formGuide = intent.getBooleanExtra("is_form_guide", false)
            if (formGuide) {
                KVDataStore.instance.defaultStore().putBoolean(
                    "complete_practice_guide" + UserManager.getUid(),
                    formGuide
                )
            }
        }
    }

    /**
     * 开始练习
     */
    private fun startPractice() {
        // Returns while the file-damage dialog is showing. uploadBean then stays null and the
        // timer never starts.
        if (isDialogShowing()) return
        setPlayerReady()
        AppManager.getInstance().start()
        playAction(true)
        setActionAdapter()

        // Reuses the course's upload bean, or a new one, stamps the start time, and saves it on
        // the disk scheduler.
        uploadBean = (coursePlay.uploadBean ?: UnifyUploadBean()).apply {
            practice_current_time = startTimeSeconds
            initUploadData()
        }
        RxScheduler.ioDisk {
            YogaDatabase.getInstance().downloadDao.insert(uploadBean)
        }
        // 开启计时
        playTimer!!.keepAlive()
        playTimer!!.setListener(timerCallback)
    }

    /**
     * 计时回调，记录播放数据
     */
    private val timerCallback = object : TimerListener {
        override fun onMinuteElapsed(currentDuration: Long) {
            // Each minute, the bean is updated with the timer duration, the distinct finished
            // count and the completion flag, then saved.
            uploadBean!!.setPlayInfo(currentDuration, playedCount, practiceCompleted)
            YogaDatabase.getInstance().downloadDao.insert(uploadBean)
        }
    }

    override fun onFinished() {
        // Clearing preDownload first makes the next loadSessionData take the playback branch.
        coursePlay.preDownload = false
        val pre =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as PreDownloadFragment?
        findViewById<View?>(R.id.fragment_container)?.visibility = View.GONE
        if (pre != null) {
            supportFragmentManager.beginTransaction()
                .remove(pre)
                .commitAllowingStateLoss()
        }
        loadSessionData()
    }

    private fun readIntentExtras() {
        val intent = intent
        // The extra must be present and a CoursePlay. The cast fails otherwise.
        coursePlay = intent.getSerializableExtra(CoursePlay::class.java.name) as CoursePlay
        // Only resource types 1, 2 and 9 log a practice start. Types 1 and 9 share code 68, and 9
        // adds the extra true flag.
        when (coursePlay.resourceType) {
            1 ->
                SessionPresenter.uploadPracticeLog(
                    68, coursePlay, startTimeSeconds
                )
            2 ->
                SessionPresenter.uploadPracticeLog(
                    69, coursePlay, startTimeSeconds
                )
            9 ->
                SessionPresenter.uploadPracticeLog(
                    68, coursePlay, startTimeSeconds, true
                )
        }
        presenter.loadActionInfo(coursePlay.planId, coursePlay.sessionId)
    }

    /**
     * 读取配置文件
     */
    private fun loadConfigs() {
        try {
            // A missing configs.json leaves hiddenWhiteView at its current value.
            if (TextUtils.isEmpty(sessionDir) || !FileUtils.pathExists("$sessionDir/configs.json")) {
                return
            }
            var fis: FileInputStream? = null
            try {
                fis = FileInputStream("$sessionDir/configs.json")
                val b = ByteArray(fis.available())
                fis.read(b)
                val jsonStr = String(b, Charsets.UTF_8)
                val whiteView = JSONObject(jsonStr)
                // A missing key reads as 0, so only an explicit 1 hides the white view.
                hiddenWhiteView = whiteView.optInt("hiddenWhiteView") == 1
            } catch (e: Throwable) {
                e.printStackTrace()
                BuglyUtil.reportCaughtThrowable(e)
            } finally {
                fis?.close()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            BuglyUtil.reportCaughtThrowable(e)
        }
    }

    private fun setupPlayerViews() {
        binding.textureView.run {
            setAVOptions(BasePlayActivity.createAVOptions())
            setDisplayAspectRatio(2)
        }
        binding.startOrEndTextureView.run {
            setAVOptions(BasePlayActivity.createAVOptions())
            setMirror(false)
            setDisplayAspectRatio(2)
        }
        // Starting from the beginning plays the begin video. A mid-course start only makes the
        // cover texture visible.
        if (startActionIndex == 0 && startPosition == 0L) {
            showEndOrStartVideo(false)
        } else {
            binding.startOrEndTextureView.visibility = View.VISIBLE
        }
    }

    /**
     * 显示课程文件损坏的提示框
     */
    private fun showFileDamageDialog(vararg filePath: String) {
        try {
            // Logs whether each path exists, so the report shows which file was missing.
            filePath.forEach {
                BuglyUtil.logDebug("SessionDownload", "$it--exists():" + FileUtils.pathExists(it))
            }
            BuglyUtil.reportCaughtMessage("showFileDamageDialog()")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Built once, and never while the page is finishing. Both buttons delete the download and
        // close.
        if (fileErrorDialog == null && !this@SessionPlayActivity.isFinishing) {
            fileErrorDialog = YogaCommonDialog.Builder(this)
                .setContent(getString(R.string.cn_session_play_show_text))
                .setPositiveText(getString(R.string.cn_session_play_redownload))
                .setPositiveListener { deleteDownloads() }
                .setNegativeListener { deleteDownloads() }
                .build()
        }
        fileErrorDialog?.run {
            if (!isShowing && !this@SessionPlayActivity.isFinishing) {
                show()
            }
        }
    }

    override fun onIndexChanged(index: Int) {
        actList?.run {
            binding.jumpToastText.visibility = View.GONE
            // Shows a preview of the action being sought to. onSeekEnd hides it.
            binding.seekToView.showAction(this, index)
            mediaController.onSeekIndexChanged()
        }
    }

    /**
     * 停止计时器
     */
    private fun stopPlayTimeTracker() {
        playTimer?.run {
            // Stopped and set to null, so later totalPlayTime reads fall back to the summed act
            // times.
            stop()
            playTimer = null
        }
    }


    /**
     * 获取已播放的总时间
     */
    private val totalPlayTime: Long
        get() {
            // While the timer lives its duration wins. Afterwards, times 30000 and 20000 give
            // 50000.
            if (playTimer != null) {
                return playTimer!!.duration
            }
            var currentTime: Long = 0
            for (i in allActionPlayTimes.indices) {
                currentTime += allActionPlayTimes[i]
            }
            return currentTime
        }

    /**
     * 保存播放进度到uploadBean
     *
     * @param sessionElapsedTime 当前session的进度
     */
    private fun saveProgress(sessionElapsedTime: Long) {
        stopPlayTimeTracker()
        // The timer is stopped first, so no minute callback can overwrite this final save.
        uploadBean!!.setPlayInfo(sessionElapsedTime, playedCount, practiceCompleted)
        YogaDatabase.getInstance().downloadDao.insert(uploadBean)
    }

    /**
     * 上报练习统计数据
     */
    private fun reportPracticeAnalytics(pageValue: String) {
        val practiceAnalytics = coursePlay.practiceAnalytics ?: return
        if (actList != null && actList!!.size > currentActionIndex) {
            // Seconds already played in the current action: play time "30000" with currentProgress
            // 12000 gives 18.
            practiceAnalytics.setExitActionPoseTimes((CommonUtil.parseLongSafe(actList!![currentActionIndex].playTime) - currentProgress).toInt() / 1000)
        }
        if (pageValue == "exit_action_dyjs" || pageValue == "end_action_dyjs") {
            val playTime = sessionElapsedTime
            practiceAnalytics.setPlayTimes((playTime / 1000).toInt())
            val calorie = ConfigManager.getCalorie(coursePlay.sessionId.toString() + "").toFloat()
            // Calories per minute scale by played minutes: 600000 ms at 5 gives 600000*5/1000/60 =
            // 50. A zero rate reports 0.
            practiceAnalytics.setPlayCalorie(if (calorie == 0f) 0 else ((playTime * calorie / 1000 / 60).toInt()))
        }
        when (coursePlay.resourceType) {
            // Types 1 and 9 share a branch with the same body as type 2. Other types set fields
            // but track nothing.
            1, 9 -> {
                actList?.let {
                    // The index is clamped to the last action, so after completion (index equals
                    // size) the count is size and the name is the last title.
                    practiceAnalytics.setExitActionNums(currentActionIndex.coerceAtMost(it.size - 1) + 1)
                    practiceAnalytics.setExitActionName(it[currentActionIndex.coerceAtMost(it.size - 1)].title)
                }
                practiceAnalytics.track(pageValue)
            }
            2 -> {
                actList?.let {
                    practiceAnalytics.setExitActionNums(currentActionIndex.coerceAtMost(it.size - 1) + 1)
                    practiceAnalytics.setExitActionName(it[currentActionIndex.coerceAtMost(it.size - 1)].title)
                }
                practiceAnalytics.track(pageValue)
            }
            else -> {}
        }
    }

    private val sessionElapsedTime: Long
        get() {
            return totalPlayTime
        }
    private val playedCount: Int
        get() {
            // 已播放完成的动作数
            return actionPlayTimes.size()
        }

    enum class Anim {
        IN_ALPHA,
        OUT_ALPHA,
        IN_TRANSLATE_RIGHT,
        OUT_TRANSLATE_RIGHT,
        IN_TRANSLATE_BOTTOM,
        OUT_TRANSLATE_BOTTOM,
        PLAY_MENU_TIPS
    }

    private fun isDialogShowing(): Boolean {
        // Only the file-damage dialog counts here. The exit and stay dialogs do not.
        return (fileErrorDialog?.isShowing) == true
    }
}

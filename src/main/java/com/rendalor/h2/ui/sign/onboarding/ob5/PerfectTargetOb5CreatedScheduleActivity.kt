/*
 * Shows the plan made at the end of onboarding and plays a video picked by goal. init reads the
 * ObLocalBean and source type from the intent, which createIntent fills. It sizes four blocks,
 * sets the image and texts, and starts a copy of five asset videos. When the copy ends, whether it
 * succeeds or fails, playVideo sets the file for goalType if it exists. The next button logs a
 * click, then either notifies ObBranch for VIP users or opens the unlock pay screen, and finishes.
 * Back is ignored, so the button is the only way out. onDestroy disposes the copy and releases the
 * video view.
 */
package com.rendalor.h2.ui.sign.onboarding.ob5

import app.analytics.OnboardEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityPerfectTargetOb5CreatedScheduleBinding
import com.rendalor.cn.model.bean.ObLocalBean
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.model.ObBranch
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity
import com.evvavo.http.scheduler.RxScheduler
import app.ctx.AppGlobals
import app.common.extensions.dp
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import java.io.File
import app.util.FileUtils
import app.util.UserManager

/**
 * Ob5之后展示已生成计划的页面，并按目标播放对应视频
 */
class PerfectTargetOb5CreatedScheduleActivity : BasicActivity() {
  private lateinit var mInfo: ObLocalBean
  private lateinit var mBinding: ActivityPerfectTargetOb5CreatedScheduleBinding
  /**
   * Read from the intent extra with a default of 0, and passed to both analytics events.
   */
  private var vipSourceType = 0
  /**
   * The video copy subscription, disposed in onDestroy so its callbacks do not call playVideo
   * after the screen is destroyed.
   */
  private var mPreloadDisposable: Disposable? = null

  /**
   * 创建启动该页面的 Intent。
   */
  companion object Launcher {
    /**
     * JvmStatic lets Java callers use createIntent directly. Its two extra keys must match the
     * keys init reads.
     */
    @JvmStatic
    fun createIntent(context: Context, obVipSourceType: Int, infoBean: ObLocalBean): Intent =
      Intent(context, PerfectTargetOb5CreatedScheduleActivity::class.java).apply {
        putExtra(ObLocalBean::class.java.name, infoBean)
        putExtra("OB_VIP_SOURCE_TYPE", obVipSourceType)
      }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mBinding = ActivityPerfectTargetOb5CreatedScheduleBinding.inflate(layoutInflater)
    setContentView(mBinding.root)
    init()
    initListener()
  }

  fun initListener() {
    ClickBinder.bind(ClickBinder.ClickListener<View> { view: View ->
      onButtonClick(view)
    }, mBinding.tvNextStep)
  }

  /**
   * 页面初始化
   * 布局宽度、文案、视频拷贝与页面曝光上报。
   */
  fun init() {
    val calendarLayoutParams = mBinding.calendarView.layoutParams
    val videoLayoutParams = mBinding.videoView.layoutParams
    val reportLayoutParams = mBinding.reportLayout.layoutParams
    val bottomLayoutParams = mBinding.llBottomContainer.layoutParams

    // Where R.bool.isSw600 is true, each of the four blocks gets a fixed width of 448 dp.
    // Otherwise it fills its parent.
    calendarLayoutParams.width =
      if (resources.getBoolean(R.bool.isSw600)) (448.dp) else ViewGroup.LayoutParams.MATCH_PARENT
    videoLayoutParams.width =
      if (resources.getBoolean(R.bool.isSw600)) (448.dp) else ViewGroup.LayoutParams.MATCH_PARENT
    reportLayoutParams.width =
      if (resources.getBoolean(R.bool.isSw600)) (448.dp) else ViewGroup.LayoutParams.MATCH_PARENT
    bottomLayoutParams.width =
      if (resources.getBoolean(R.bool.isSw600)) (448.dp) else ViewGroup.LayoutParams.MATCH_PARENT

    // The changed params are set back on each view so the new widths are laid out.
    mBinding.calendarView.layoutParams = calendarLayoutParams
    mBinding.videoView.layoutParams = videoLayoutParams
    mBinding.reportLayout.layoutParams = reportLayoutParams
    mBinding.llBottomContainer.layoutParams = bottomLayoutParams

    // A missing extra falls back to an empty ObLocalBean, so later choices use its default field
    // values.
    mInfo = intent.getParcelableExtra(ObLocalBean::class.java.name) ?: ObLocalBean()
    vipSourceType =
      intent.getIntExtra("OB_VIP_SOURCE_TYPE", 0)

    // The same condition also picks the ab6 video in playVideo and schedules the report fade-in
    // below.
    if (mInfo.fromIntelligenceAndFirstGoal()) {
      mBinding.calendarView.visibility = View.GONE
      mBinding.ivTop.setImageResource(R.drawable.img_perfect_target_ab6_created_schedule)
    } else {
      mBinding.calendarView.visibility = View.VISIBLE
      mBinding.ivTop.setImageResource(R.drawable.img_perfect_target_ab5_created_schedule)
    }

    // A practiceTime of 0 shows the 0 to 20 minute text, and any other value shows the
    // more-than-20 text.
    mBinding.tvEveryDayPractice.text = if (mInfo.practiceTime == 0) {
      getString(R.string.time_0_20_minute)
    } else {
      getString(R.string.time_more_than_20_minute)
    }

    // VIP status wins over fromIntelligence, and it matches the VIP branch in onNextStep, where
    // the button completes the flow instead of opening pay.
    mBinding.tvNextStep.text = getString(
      if (UserManager.isVip()) R.string.complete else {
        if (mInfo.fromIntelligence()) {
          R.string.start_private_intelligence_now
        } else {
          R.string.next_step
        }
      }
    )

    // 2.8 秒后淡入展示 report 内容
    if (mInfo.fromIntelligenceAndFirstGoal()) {
      // The runnable waits in the view's queue. fadeInContent then makes the layout visible and
      // fades it from alpha 0 to 1 over 1000 ms.
      mBinding.reportLayout.postDelayed({ fadeInContent() }, 2800L)
    }

    // 拷贝视频文件，成功或失败后都尝试播放
    mPreloadDisposable = Observable.create { emitter: ObservableEmitter<Any> ->
      preloadVideos(emitter)
    }.compose(RxScheduler.applySchedulers())
      .subscribe({ onPreloadSuccess(it) }, { onPreloadError(it) })

    havePageView()
  }

  private fun onPreloadSuccess(result: Any) {
    playVideo()
  }

  private fun onPreloadError(error: Throwable) {
    playVideo()
  }

  /**
   * 多视频拷贝
   * 文件准备与目录拷贝。
   */
  private fun preloadVideos(emitter: ObservableEmitter<Any>) {
    // The copies run one after another. An exception here stops the rest and goes to
    // onPreloadError through Observable.create.
    FileUtils.copyAssetToVideoDir("videoOnBoardingAb5Result.mov")
    FileUtils.copyAssetToVideoDir("videoOnBoardingAb6Result.mov")
    FileUtils.copyAssetToVideoDir("videoOnBoardingToning.mov")
    FileUtils.copyAssetToVideoDir("videoOnBoardingImprovePosture.mov")
    FileUtils.copyAssetToVideoDir("videoOnboardingAdvance.mov")
    // The single emission only signals that every copy has finished.
    emitter.onNext(Any())
    emitter.onComplete()
  }

  /**
   * 视频播放
   * 按目标类型播放对应视频。
   */
  fun playVideo() {
    val videoDir = FileUtils.getAppDir(AppGlobals.getContext(), "video")
    var content = ""
    // Goal 1 picks the ab6 or ab5 result video by the same condition used for the layout. Goals 2
    // to 4 each map to one copied file.
    when (mInfo.goalType) {
      1 -> content =
        if (mInfo.fromIntelligenceAndFirstGoal()) "videoOnBoardingAb6Result.mov" else "videoOnBoardingAb5Result.mov"
      2 -> content = "videoOnBoardingToning.mov"
      3 -> content = "videoOnBoardingImprovePosture.mov"
      4 -> content = "videoOnboardingAdvance.mov"
    }
    val videoFile = File(videoDir, content)
    // If the file does not exist, no media path is set and the video view keeps its current state.
    if (videoFile.exists()) {
      mBinding.videoView.setLoop(false)
      mBinding.videoView.setRatio(2)
      mBinding.videoView.setVolume(0F, 0F)
      mBinding.videoView.setMediaPath(videoFile.absolutePath)
    }
  }

  /**
   * 按钮点击
   * @param v 视图
   */
  private fun onButtonClick(v: View) {
    onNextStep()
  }

  /**
   * 下一步
   * 上报点击并跳转。
   */
  fun onNextStep() {
    // The click uses the same page name and version as the page view sent in havePageView, plus a
    // source label.
    OnboardEvent.create(
      OnboardEvent.genderOf(mInfo.gender),
      "fourWeeksSolutionsGenerate",
      OnboardEvent.sourceTypeOf(vipSourceType)
    ).withPageVersion("ob6").withSourceUrl(
      "下一步"
    ).sendClick()
    // VIP users end the branch here. Everyone else is sent to the unlock pay screen.
    if (UserManager.isVip()) {
      // 当用户已是 VIP 时，直接通知流程分支完成
      ObBranch.notifyBranch()
    } else {
      startActivity(PerfectTargetSkuPayActivity.createUnlockIntent(this, false))
    }
    // The screen finishes on both paths, so it is not shown again when going back.
    finish()
  }

  /**
   * 页面PV上报
   * 页面曝光数据。
   */
  private fun havePageView() {
    OnboardEvent.create(
      OnboardEvent.genderOf(mInfo.gender),
      "fourWeeksSolutionsGenerate",
      OnboardEvent.sourceTypeOf(vipSourceType)
    ).withPageVersion("ob6")
      .sendPageView()
  }

  /**
   * report 内容的淡入显示
   */
  private fun fadeInContent() {
    mBinding.reportLayout.visibility = View.VISIBLE
    val animation = AlphaAnimation(0f, 1f).apply {
      duration = 1000L
    }
    mBinding.reportLayout.startAnimation(animation)
  }

  /**
   * 屏蔽系统返回键
   * 导航拦截。
   */
  override fun onBackPressed() {
    // Block system back — next step button only
  }

  override fun onDestroy() {
    super.onDestroy()
    // Dispose before releasing the view so a late copy result cannot call playVideo on a released
    // player.
    mPreloadDisposable?.dispose()
    // 释放视频资源
    mBinding.videoView.release()
  }
}

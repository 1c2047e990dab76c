/*
 * Shows an onboarding progress screen: an animated count from 0 to 100 drives a progress bar and
 * number label, and reaching 100 asks the host activity to move on if it is a
 * PerfectTargetObCreatingScheduleActivity. Meanwhile a video asset is copied off the main thread
 * and, whether the copy succeeds or fails, played muted if the file exists. Arguments from
 * newInstance feed a page-view event whose gender label comes from the host's source or the
 * "gender" answer. The host must implement ObLocalInfoSource, and view teardown cancels the
 * animation and the copy.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.OnboardEvent
import app.ctx.AppGlobals
import app.util.FileUtils
import app.util3.CommonUtil
import com.rendalor.cn.lite.databinding.FragmentPerfectTargetOb9CreatingScheduleAbBinding
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.basic.BasicFragment
import com.rendalor.h2.model.ObBranch
import onboarding.ObLocalInfoSource
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetObCreatingScheduleActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvavo.http.scheduler.RxScheduler
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * A/B测试 ob9 分支 - createSchedule页面 (Fragment版本)
 * 显示进度条 + 背景视频
 */
class PerfectTargetOb9CreatingScheduleAbFragment : BasicFragment() {

    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * ObLocalInfoSource fails there with a ClassCastException.
     */
    lateinit var mListener: ObLocalInfoSource
    lateinit var mBinding: FragmentPerfectTargetOb9CreatingScheduleAbBinding
    var vipSourceType: Int = 0
    private var mAnimator: ValueAnimator? = null
    /**
     * Kept so onDestroyView can dispose the copy and the video is not set up after the view is
     * gone.
     */
    private var copyDisposable: Disposable? = null

    companion object {
        /**
         * The keys written here must match the ones read in onActivityCreated; ob7Data is parsed
         * there as JSON mapping question keys to option lists.
         */
        fun newInstance(obVipSourceType: Int, ob7Data: String, showJump: Boolean): PerfectTargetOb9CreatingScheduleAbFragment {
            val fragment = PerfectTargetOb9CreatingScheduleAbFragment()
            val args = Bundle().apply {
                putInt("OB_VIP_SOURCE_TYPE", obVipSourceType)
                putString("OB_DATA", ob7Data)
                putBoolean("OB_SHOW_JUMP", showJump)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 获取 vipSourceType 用于埋点
        try {
            // Read before parsing so the page-view label still has a value even if the JSON parse
            // below throws.
            vipSourceType = arguments?.getInt("OB_VIP_SOURCE_TYPE", 0) ?: 0

            val type = object : TypeToken<Map<String, List<ObQuestionOptionBean>>>() {}.type
            val gson = Gson()
            val json = arguments?.getString("OB_DATA") ?: ""
            val map: Map<String, List<ObQuestionOptionBean>> = gson.fromJson(json, type)
            // Defaults to 0; with an empty source it becomes 1 only when the first "gender" option
            // has value "1", otherwise the source string is parsed, e.g. source "" with gender
            // [{value:"1"}] gives 1.
            var target = 0
            if (TextUtils.isEmpty(mListener.getSource())) {
                val list = map["gender"]
                if (list?.isNotEmpty() == true && TextUtils.equals("1", list[0].value)) {
                    target = 1
                }
            } else {
                target = CommonUtil.parseIntSafe(mListener.getSource())
            }
            val showJump = arguments?.getBoolean("OB_SHOW_JUMP", false)
            // 埋点：进入 createPersonalSolutions 页面
            OnboardEvent.create(
                OnboardEvent.getGenderLabel(target),
                "createPersonalSolutions",
                OnboardEvent.getVipSourceLabel(vipSourceType)
            )
                .withObVersion("ob9")
                .withObId(ObBranch.obEntity.processId)
                .sendPageView()

        } catch (e: Exception) {
            // Any failure while parsing or building the event is only printed, so the page view is
            // skipped but the animation and video still start.
            e.printStackTrace()
        }

        // Started independently of the copy, so progress and navigation never wait for the video.
        startProgressAnimation()
        // 异步拷贝 mov 资源并播放
        Observable.create { e: ObservableEmitter<Any> ->
            FileUtils.copyAssetToVideoDir("videoOb9Creating.mov")
            e.onNext(Any())
            e.onComplete()
        }.compose(RxScheduler.applySchedulers()).subscribe({
            // Both the success and the error path call setupVideoPlayer, which checks that the
            // file exists, so a failed copy just leaves the video unset.
            setupVideoPlayer()
        }, {
            setupVideoPlayer()
        }).also { copyDisposable = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = context as ObLocalInfoSource
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentPerfectTargetOb9CreatingScheduleAbBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * 动画更新进度数字和进度条
     */
    fun updateProgress(animation: ValueAnimator) {
        val progress = animation.animatedValue as Int
        mBinding.progressBar.setProgress(progress)
        mBinding.progressText.setText(progress.toString())
        
        // 进度完成后跳转到下一页
        if (progress == 100) {
            activity?.let {
                if (it is PerfectTargetObCreatingScheduleActivity) {
                    it.openNextScreen()
                }
            }
        }
    }

    /**
     * 启动进度动画
     */
    fun startProgressAnimation() {
        val animator = ValueAnimator.ofInt(0, 100)
        // With the 200 ms start delay, the next screen opens about 7.2 seconds after the animation
        // starts.
        animator.duration = 7000

        animator.startDelay = 200
        animator.addUpdateListener { updateProgress(it) }
        mAnimator = animator
        animator.start()
    }

    /**
     * 设置视频播放器
     */
    fun setupVideoPlayer() {
        val file = FileUtils.getAppDir(AppGlobals.getContext(), "video")
        // The path must match where the copy step writes videoOb9Creating.mov.
        val videoFile = File(file, "videoOb9Creating.mov")

        if (videoFile.exists()) {
            mBinding.videoView.run {
                setLoop(false)
                setRatio(2)
                setVolume(0f, 0f)
                setMediaPath(videoFile.absolutePath)
            }
        }
    }

    override fun onDestroyView() {
        // Cancelled before super so no later frame touches mBinding or navigates after the view is
        // torn down.
        mAnimator?.cancel()
        mAnimator = null
        copyDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released here, after onDestroyView, using the binding that mBinding still
        // holds.
        mBinding.videoView.release()
    }
}

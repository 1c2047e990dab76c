/*
 * Shows a schedule-creation screen. Once the activity is created, it sizes the title for the
 * screen class, runs a progress animator that fills a bar and a number from 0 to 100, slides four
 * sections in from the right one after another, and logs a page view. The host must implement
 * ObLocalInfoSource, because onAttach casts it and the page-view event reads its local info
 * gender. Only the progress animator is kept in a field: onDestroyView cancels it, and when its
 * value reaches 100 it asks a PerfectTargetObCreatingScheduleActivity host to open the next
 * screen.
 */
package com.rendalor.h2.ui.sign.onboarding.ob5

import app.analytics.OnboardEvent
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.FragmentPerfectTargetOb5CreatingScheduleBinding
import com.rendalor.h2.basic.BasicFragment
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetObCreatingScheduleActivity
import onboarding.ObLocalInfoSource
import density.DensityUtils

class PerfectTargetOb5CreatingScheduleFragment : BasicFragment() {

    companion object {}

    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * ObLocalInfoSource fails there with a ClassCastException.
     */
    lateinit var mListener: ObLocalInfoSource
    lateinit var mBinding: FragmentPerfectTargetOb5CreatingScheduleBinding
    private var vipSourceType = 0
    private var mProgressAnimator: ValueAnimator? = null

    override fun lazyLoadFirst() {
        super.lazyLoadFirst()
        arguments?.run {
            // If there are no arguments or no such key, the source type stays 0, and that value
            // feeds the page-view event's A/B label.
            vipSourceType = this.getInt("OB_VIP_SOURCE_TYPE", 0)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = context as ObLocalInfoSource
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentPerfectTargetOb5CreatingScheduleBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        // Cancelling stops further update callbacks, so the listener neither writes to the
        // released binding nor triggers navigation after the view is gone.
        mProgressAnimator?.cancel()
        mProgressAnimator = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 动态调整布局宽度
        adjustLayoutWidth()

        // 启动进度条动画（3秒）
        startProgressAnimation()

        // 启动4个section从右往左滑入动画
        startSlideInAnimations()

        // 埋点：页面浏览
        OnboardEvent.create(
            OnboardEvent.getGenderLabel(mListener.localInfo.gender),
            action = "createPersonalSolutions",
            abTestLabel = OnboardEvent.getVipSourceLabel(vipSourceType)
        ).withObVersion("ob6")
            .sendPageView()
    }

    /**
     * 启动进度条动画
     */
    private fun startProgressAnimation() {
        // The default accelerate-decelerate interpolator moves the int value slowly at both ends;
        // e.g. halfway through the 3000ms run, which is 1700ms after start() counting the 200ms
        // delay, the value is 50.
        val progressAnimator = ValueAnimator.ofInt(0, 100)
        progressAnimator.duration = 3000L // 3秒
        progressAnimator.startDelay = 200L // 延迟200ms开始
        progressAnimator.addUpdateListener { animator ->
            val progress = animator.animatedValue as Int
            mBinding.progressBar.progress = progress
            mBinding.progressText.text = progress.toString()

            // 进度达到100%时跳转到下一个页面
            if (progress == 100) {
                val activity = activity
                // A null activity or any other host fails this check, so the bar simply stops at
                // 100 without navigating.
                if (activity is PerfectTargetObCreatingScheduleActivity) {
                    activity.openNextScreen()
                }
            }
        }
        mProgressAnimator = progressAnimator
        progressAnimator.start()
    }

    /**
     * 动态调整布局宽度
     */
    private fun adjustLayoutWidth() {
        val titleTextParams = mBinding.titleText.layoutParams
        // Screens matching the isSw600 resource get a fixed 480dp title width; all others stretch
        // the title to its parent.
        if (resources.getBoolean(R.bool.isSw600)) {
            val widthPx = DensityUtils.dpToPx(480)
            titleTextParams.width = widthPx
        } else {
            titleTextParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Assigning the params back makes the view apply the new width.
        mBinding.titleText.layoutParams = titleTextParams
    }

    /**
     * 启动4个section从右往左滑入动画
     */
    private fun startSlideInAnimations() {
        // 屏幕宽度
        val displayMetrics = resources.displayMetrics
        // Starting each translation at the full screen width puts every section at least one
        // screen to the right of its resting place; e.g. on a 1080px-wide screen, translationX
        // runs from 1080 to 0.
        val width = displayMetrics.widthPixels.toFloat()

        // section1: 静止时的位置就是最终位置，只需要要整体移到右边屏幕区域外
        val section1Animator = ObjectAnimator.ofFloat(
            mBinding.ll1,
            View.TRANSLATION_X,
            width,  // 从右侧屏幕外
            0f            // 到自己的静止位置
        )

        // section2: 静止时的位置就是最终位置
        val section2Animator = ObjectAnimator.ofFloat(
            mBinding.ll2,
            View.TRANSLATION_X,
            width,  // 从右侧屏幕外（相对自己静止位置）
            0f            // 到自己的静止位置
        )

        // section3: 静止时的位置就是最终位置
        val section3Animator = ObjectAnimator.ofFloat(
            mBinding.ll3,
            View.TRANSLATION_X,
            width,  // 从右侧屏幕外（相对自己静止位置）
            0f            // 到自己的静止位置
        )

        // section4: 静止时的位置就是最终位置
        val section4Animator = ObjectAnimator.ofFloat(
            mBinding.ll4,
            View.TRANSLATION_X,
            width,  // 从右侧屏幕外（相对自己静止位置）
            0f            // 到自己的静止位置
        )

        // 设置动画时长
        section1Animator.duration = 1000L
        section2Animator.duration = 1000L
        section3Animator.duration = 1000L
        section4Animator.duration = 1000L

        // 设置延迟（每个section延迟一点启动）
        section2Animator.startDelay = 500L
        // Section 1 has no delay; each later section is started from the previous section's start
        // callback and then waits 500ms, which staggers the four slides.
        section3Animator.startDelay = 500L
        section4Animator.startDelay = 500L

        // 设置插值器
        section1Animator.interpolator = android.view.animation.DecelerateInterpolator()
        section2Animator.interpolator = android.view.animation.DecelerateInterpolator()
        section3Animator.interpolator = android.view.animation.DecelerateInterpolator()
        section4Animator.interpolator = android.view.animation.DecelerateInterpolator()

        // 动画开始监听：显示当前section并启动下一个section
        section1Animator.addListener(object : AnimatorListenerCompat {
            // Visibility is set when the slide starts, and starting section2 here is what links
            // the chain, so no section starts unless the one before it has started.
            override fun onAnimationStart(animation: Animator) {
                mBinding.ll1.visibility = View.VISIBLE
                section2Animator.start()
            }
        })

        section2Animator.addListener(object : AnimatorListenerCompat {
            override fun onAnimationStart(animation: Animator) {
                mBinding.ll2.visibility = View.VISIBLE
                section3Animator.start()
            }
        })

        section3Animator.addListener(object : AnimatorListenerCompat {
            override fun onAnimationStart(animation: Animator) {
                mBinding.ll3.visibility = View.VISIBLE
                section4Animator.start()
            }
        })

        // The last section only becomes visible; nothing follows it in the chain.
        section4Animator.addListener(object : AnimatorListenerCompat {
            override fun onAnimationStart(animation: Animator) {
                mBinding.ll4.visibility = View.VISIBLE
            }
        })

        // 启动第一个动画
        section1Animator.start()
    }

    /**
     * AnimatorListener的简化版本，只需要实现需要的方法
     */
    interface AnimatorListenerCompat : Animator.AnimatorListener {
        /**
         * Empty defaults let the listeners above override onAnimationStart alone.
         */
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}

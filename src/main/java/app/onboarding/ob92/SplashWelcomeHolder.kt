/*
 * Runs a timed welcome splash. It loads the welcome image and picks the title text from whether
 * ObBranch.obEntity marks the user as returning. It then leaves the entrance animations to the
 * root view's message queue. From that point, three independent animator groups run on fixed
 * offsets: the image pop-in, the title fade in and out, and the subtitle rise. A separate 3450ms
 * timer calls onNextClicked. The timer does not wait for any animator to end, so changing
 * durations or delays never moves the page change.
 */
package app.onboarding.ob92

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import app.common.extensions.disposeOnDetach
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9SplashPageBinding
import com.rendalor.h2.model.ObBranch
import com.evvavo.http.scheduler.RxScheduler
import java.util.concurrent.TimeUnit
import app.onboarding.BaseOnboardingPage
import app.onboarding.OnboardingListener
import image.ImageLoader

/**
 * Splash启动页Holder
 * 
 * 布局：
 * - 欢迎标题（Welcome to RendaLor / Welcome back to RendaLor）
 * - 欢迎子标题
 * - 欢迎图片（逐渐放大显示）
 * 
 * 动画逻辑：
 * - 0ms: 欢迎图片开始显示（alpha:0→1, scale:0→1）
 * - 150ms: 欢迎标题淡入，随后淡出
 * - 1950ms: 欢迎子标题上移+显示
 * - 3450ms: onAnimationsDone() → onNextClicked()自动跳转下一页
 */
class SplashWelcomeHolder(
    val mContext: Context,
    val mBinding: ViewOb9SplashPageBinding,
    val mListener: OnboardingListener
) : BaseOnboardingPage(mContext, mBinding) {
    
    override fun setupViews() {
        // 设置欢迎图片
        ImageLoader.load(mBinding.sdvWelcome, R.drawable.img_ob9_welcome)
        
        // 设置欢迎标题（根据新老用户显示不同文案）
        val isOldUser = ObBranch.obEntity.isOldUser
        mBinding.tvWelcomeTitle.setText(
            mContext.resources.getString(if (isOldUser) R.string.welcome_back_to_rendalor else R.string.welcome_to_rendalor)
        )
        
        // 启动入场动画
        startEntranceAnimation()
    }
    
    /**
     * 启动入场动画，post 到根布局后执行
     */
    fun startEntranceAnimation() {
        // Posting delays both the animators and the 3450ms timer until the queued message runs, so
        // the whole schedule counts from that moment rather than from setupViews.
        mBinding.root.post {
            playEntranceAnimations()
        }
    }
    
    /**
     * 播放入场动画
     */
    private fun playEntranceAnimations() {
        // 欢迎图片动画：0ms开始 - alpha 0→1, scale 0→1
        val anim1 = ObjectAnimator.ofFloat(mBinding.sdvWelcome, "alpha", 0f, 1f)
        val anim2 = ObjectAnimator.ofFloat(mBinding.sdvWelcome, "scaleX", 0f, 1f)
        val anim3 = ObjectAnimator.ofFloat(mBinding.sdvWelcome, "scaleY", 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(anim1, anim2, anim3)
        animatorSet.duration = 300
        animatorSet.start()

        // 第一个动画：欢迎标题淡入（150ms开始）
        val welcomeDelay = 150L
        val welcomeDuration = 500L
        val welcomeShowDelay = 300L + welcomeDelay
        val welcomeShowAnim = ObjectAnimator.ofFloat(mBinding.tvWelcomeTitle, "alpha", 0f, 1f).apply {
            duration = welcomeDuration
            startDelay = welcomeDelay
        }

        // 第二个动画：欢迎标题淡出（在fade in之后）
        val welcomeFadeAnim = ObjectAnimator.ofFloat(mBinding.tvWelcomeTitle, "alpha", 1f, 0f).apply {
            duration = 1000
            // With welcomeShowDelay at 150 + 300 = 450, this delay is 450 + 500 = 950ms. In the
            // sequential set it follows the fade-in that ends at 650ms, so the title holds at full
            // alpha until about 1600ms and is gone by about 2600ms.
            startDelay = welcomeShowDelay + welcomeShowAnim.duration
        }

        // 顺序执行：淡入 → 等待 → 淡出
        val welcomeSet = AnimatorSet()
        welcomeSet.playSequentially(welcomeShowAnim, welcomeFadeAnim)
        welcomeSet.start()

        // 第三个动画：欢迎子标题淡入
        val subtitleFadeInAnim = ObjectAnimator.ofFloat(mBinding.tvWelcomeSubtitle, "alpha", 0f, 1f).apply {
            duration = 1000
        }

        // 第四个动画：欢迎子标题上移（与淡入动画同时进行）
        val subtitleTotalHeight = mContext.resources.getDimension(R.dimen.ob_9_32) +
                                  mContext.resources.getDimension(R.dimen.ob_9_12)
        // The subtitle rises by the sum of two dimension resources while it fades in. Both run for
        // 1000ms after the set's 1950ms delay, so they end at 2950ms, 500ms before the jump.
        val subtitleMoveUpAnim = ObjectAnimator.ofFloat(
            mBinding.tvWelcomeSubtitle,
            "translationY",
            0f,
            -subtitleTotalHeight
        ).apply {
            duration = 1000
        }

        val subtitleAnimSet = AnimatorSet()
        subtitleAnimSet.startDelay = 1950
        subtitleAnimSet.playTogether(subtitleFadeInAnim, subtitleMoveUpAnim)
        subtitleAnimSet.start()

        // 延时3450ms后触发跳转
        val totalAnimDuration = 3450L  // 固定3.45秒延时
        // This is a fixed delay on the RxScheduler.main() scheduler, not a sum of the animator
        // durations above.
        val jumpTask = RxScheduler.main().scheduleDirect({
            onAnimationsDone()
        }, totalAnimDuration, TimeUnit.MILLISECONDS)
        // The pending jump is dropped once the page leaves the window.
        mBinding.root.disposeOnDetach(jumpTask)
    }
    
    /**
     * 所有动画完成后自动跳转到下一页
     */
    private fun onAnimationsDone() {
        // 自动跳转到下一页
        mListener.onNextClicked()
    }
    
    /**
     * Only tells the listener that this page exists; it neither resets the views nor restarts the
     * timer.
     */
    override fun refresh() {
        mListener.onPageCreated(this)
    }
}

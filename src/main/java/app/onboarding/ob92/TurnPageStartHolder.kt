/*
 * Plays a section intro page. It fills the part label and the title from the question item, then
 * runs a line sweep once the root view's posted block runs. Separately it schedules onNextClicked
 * after 1500ms. The timer is created outside the posted block, so it starts counting slightly
 * before the animations do. The bar's slide ends 1500ms after the posted block starts.
 */
package app.onboarding.ob92

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import app.common.extensions.disposeOnDetach
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9TurnPageStartBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.evvavo.http.scheduler.RxScheduler
import f3.Ob9QuestionViewHolder
import app.onboarding.OnboardingListener
import app.util3.CommonUtil
import java.util.concurrent.TimeUnit

class TurnPageStartHolder(
    context: Context,
    binding: ViewOb9TurnPageStartBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9TurnPageStartBinding>(
    context,
    binding,
    question,
    listener,
    questionValueSet,
    holderType
) {
    override fun setupViews() {
        // partIndex is zero-based here, so partIndex 0 is shown through part_n as 1.
        binding.partText.setText(
            context.getString(
                R.string.part_n,
                questionItem.partIndex + 1
            )
        )
        binding.titleText.setText(questionItem.title)

        startAnimations()
    }

    fun startAnimations() {
        // Posting lets getWidth return the laid-out widths that the offsets below depend on; read
        // before layout, they would be 0.
        binding.root.post(Runnable {
            // 线动画
            val startOffset: Int =
                (binding.linearLayout.getWidth() / 2 + CommonUtil.getDisplayWidth() / 2)
            // Given a single value, ofFloat animates from the current translationX to
            // -startOffset. For example, a 400px layout on a 1080px display gives 200 + 540 = 740,
            // so the layout ends at -740.
            val view1Anim =
                ObjectAnimator.ofFloat(
                    binding.linearLayout,
                    "translationX",
                    -startOffset.toFloat()
                )
            view1Anim.setDuration(500L)

            // After a 500ms delay the bar moves over 1000ms from plus to minus linearLayout's
            // width, dimming from 1 to 0.7 at the same time.
            val view2Anim = ObjectAnimator.ofFloat(
                binding.barView, "translationX", binding.linearLayout.getWidth()
                    .toFloat(), -binding.linearLayout.getWidth().toFloat()
            )
            val view2Alpha: ObjectAnimator = ObjectAnimator.ofFloat(
                binding.barView,
                "alpha",
                *floatArrayOf(1f, 0.7f)
            )
            view2Anim.setDuration(1000L)
            view2Alpha.setDuration(1000L)
            view2Anim.setStartDelay(500L)
            view2Alpha.setStartDelay(500L)
            view2Anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The bar is made visible only when its slide animation starts, so whatever
                    // visibility the layout gives it applies until then.
                    binding.barView.setVisibility(View.VISIBLE)
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            val animSet = AnimatorSet()
            animSet.playTogether(view1Anim, view2Anim, view2Alpha)
            animSet.start()
        })

        // 延迟1.5秒后进入下一页
        val jumpTask = RxScheduler.main().scheduleDirect(
            Runnable { this.notifyFinished() },
            1500,
            TimeUnit.MILLISECONDS
        )
        // The pending jump is dropped once the page leaves the window.
        binding.root.disposeOnDetach(jumpTask)
    }

    private fun notifyFinished() {
        // 进入下一页
        listener.onNextClicked()
    }

    override fun refresh() {
        listener.onPageCreated(this)
    }
}

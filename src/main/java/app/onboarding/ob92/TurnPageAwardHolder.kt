/*
 * Shows a reward page whose top image depends on the first answer stored under the "award" part.
 * The title fades in, and 1500ms later the listener is asked for the next page.
 */
package app.onboarding.ob92

import android.animation.ObjectAnimator
import android.content.Context
import app.common.extensions.disposeOnDetach
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9TurnPageAwardBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.evvavo.http.scheduler.RxScheduler
import f3.Ob9QuestionViewHolder
import app.onboarding.OnboardingListener
import app.util3.CommonUtil
import image.ImageLoader
import java.util.concurrent.TimeUnit

class TurnPageAwardHolder(
    context: Context,
    binding: ViewOb9TurnPageAwardBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9TurnPageAwardBinding>(
    context,
    binding,
    question,
    listener,
    questionValueSet,
    holderType
) {
    override fun setupViews() {
        // optionsByPart comes from the base holder; a missing key or an empty list falls through
        // to the generic image in the else branch.
        val options = optionsByPart["award"]
        if (options != null && options.size > 0) {
            // Only the first option is used, even when the list holds more than one.
            val value: Int = CommonUtil.parseIntSafe(options[0].value)
            val resId: Int
            // Values 1, 3, 5 and 6 each have their own image; 2, 4 and any other parsed result,
            // such as 7, get the generic one.
            when (value) {
                1 -> resId = R.drawable.img_ob9_award_shopping
                3 -> resId = R.drawable.img_ob9_award_meet
                5 -> resId = R.drawable.img_ob9_award_photo
                6 -> resId = R.drawable.img_ob9_award_show_love
                else -> resId = R.drawable.img_ob9_award_other
            }
            ImageLoader.load(binding.sdvTop, resId)
        } else {
            ImageLoader.load(binding.sdvTop, R.drawable.img_ob9_award_other)
        }
        ImageLoader.load(binding.sdvPraise, R.drawable.img_praise)
        val animation = ObjectAnimator.ofFloat(binding.tvAwardTitle, "alpha", 0f, 1f)
        animation.setDuration(1000L)
        animation.start()

        // The 1000ms title fade finishes 500ms before this timer fires, and the timer runs on its
        // own, whether or not the animator has ended.
        val jumpTask = RxScheduler.main().scheduleDirect({ notifyFinished() }, 1500, TimeUnit.MILLISECONDS)
        // The pending jump is dropped once the page leaves the window.
        binding.root.disposeOnDetach(jumpTask)
    }

    private fun notifyFinished() {
        listener.onNextClicked()
    }

    /**
     * Registers this holder with the listener and does nothing else; the image, the fade and the
     * timer are set up only in setupViews.
     */
    override fun refresh() {
        listener.onPageCreated(this)
    }
}

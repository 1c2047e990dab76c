/*
 * Shows a closing confirmation page. It loads a background and a tick image and fades the title in
 * over 1000ms. After 1500ms on the main scheduler it moves on by calling onNextClicked.
 */
package app.onboarding.ob92

import android.animation.ObjectAnimator
import android.content.Context
import app.common.extensions.disposeOnDetach
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9TurnPageCheckboxBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.evvavo.http.scheduler.RxScheduler
import f3.Ob9QuestionViewHolder
import app.onboarding.OnboardingListener
import image.ImageLoader
import java.util.concurrent.TimeUnit

class TurnPageCheckboxHolder(
    context: Context,
    binding: ViewOb9TurnPageCheckboxBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9TurnPageCheckboxBinding>(
    context,
    binding,
    question,
    listener,
    questionValueSet,
    holderType
) {
    override fun setupViews() {
        ImageLoader.load(binding.sdvBg, R.drawable.img_ob9_ending_bg)
        ImageLoader.load(binding.sdvTick, R.drawable.img_tick)
        // Stores -1 as the tick view's tag; nothing in this holder reads the tag back.
        binding.sdvTick.setTag(-1)
        val animation = ObjectAnimator.ofFloat(binding.tvTitle, "alpha", 0f, 1f)
        animation.setDuration(1000L)
        animation.setStartDelay(0L)
        animation.start()

        // The fade ends 500ms before this timer fires, so the title is fully shown for about half
        // a second before the page changes.
        val jumpTask = RxScheduler.main().scheduleDirect({ notifyFinished() }, 1500, TimeUnit.MILLISECONDS)
        // The pending jump is dropped once the page leaves the window.
        binding.root.disposeOnDetach(jumpTask)
    }

    private fun notifyFinished() {
        listener.onNextClicked()
    }

    /**
     * Registers the page with the listener only; it does not replay the fade or reschedule the
     * jump.
     */
    override fun refresh() {
        listener.onPageCreated(this)
    }
}

/*
 * A multi-select onboarding question laid out as five tappable labels on a figure. Each label's
 * index in the list is the question option it shows. A tap toggles that option in selectedValues,
 * redraws all parts through bindViews and reports to the listener. Labels with no option at their
 * index are hidden.
 */
package app.onboarding.ob9

import android.content.Context
import android.view.View
import app.onboarding.OnboardingListener
import click.ClickBinder
import com.rendalor.cn.lite.databinding.ViewOb9PracticeBodyBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import f3.Ob9QuestionViewHolder

/**
 * Body-part question (type 2): the options are the labelled parts of a body figure, in the order
 * upper limb, breast, waist, body, leg; several can be picked before Next.
 */
class PracticeBodyViewHolder(
    context: Context,
    binding: ViewOb9PracticeBodyBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9PracticeBodyBinding>(context, binding, question, listener, questionValueSet, holderType) {
    /**
     * The list order is the option index; each pair is a label and its selection mark.
     */
    private val parts = listOf(
        binding.tvUpperLimb to binding.ivUpperLimb,
        binding.tvBreast to binding.ivBreast,
        binding.tvWaist to binding.ivWaist,
        binding.tvBody to binding.ivBody,
        binding.tvLeg to binding.ivLeg
    )

    init {
        setupNextButton()
        parts.forEachIndexed { index, (text, _) ->
            ClickBinder.bind({
                // A tap on a label that has no option at its index is ignored.
                this.question.getOption(index)?.let {
                    // A tap toggles the part.
                    if (!selectedValues.remove(it)) selectedValues.add(it)
                    bindViews()
                    // This is reported on every toggle, including deselecting the last option.
                    listener.onQuestionFinished()
                }
            }, text)
        }
    }

    override fun bindViews() {
        parts.forEachIndexed { index, (text, mark) ->
            val option = question.getOption(index)
            // With fewer than five options, the trailing labels are hidden.
            text.visibility = if (option == null) View.GONE else View.VISIBLE
            text.text = option?.title
            text.isSelected = option != null && selectedValues.contains(option)
            // INVISIBLE rather than GONE keeps the figure's layout fixed while marks come and go.
            mark.visibility = if (text.isSelected) View.VISIBLE else View.INVISIBLE
        }
    }
}

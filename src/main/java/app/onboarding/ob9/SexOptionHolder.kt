/*
 * Renders a two-choice gender question with a label and image per option, and highlights whichever
 * side the user taps. The constructor clears the checkbox flag, binds the options and then
 * prepares the next button. Each tap both restyles the two labels through updateSelection and
 * reports the tapped option to the listener.
 */
package app.onboarding.ob9

import android.content.Context
import android.graphics.drawable.GradientDrawable
import app.onboarding.OnboardingListener
import image.ImageLoader
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9SexSelectBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import f3.Ob9QuestionViewHolder
import click.ClickBinder
import color.ColorCompatUtils
import density.DensityUtils

class SexOptionHolder(
    context: Context,
    mBinding: ViewOb9SexSelectBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9SexSelectBinding>(context, mBinding, question, listener, questionValueSet, holderType) {

    init {
        questionItem.checkbox = false
        bindSexOptions()
        setupNextButton()
    }

    /**
     * 绑定两个性别选项
     */
    private fun bindSexOptions() {
        // Both options must be present; if getOption returns null for either index, no text,
        // images or click handlers are bound at all.
        val option1 = question.getOption(0)
        val option2 = question.getOption(1)
        option1?.let {
            option2?.let {
                binding.tvMan.text = option1.title
                binding.tvWoman.text = option2.title
                ImageLoader.load(binding.sdvMan, option1.image)
                ImageLoader.load(binding.sdvWoman, option2.image)
                // The label and the image share one handler, so tapping either selects the same
                // option.
                ClickBinder.bindClick({
                    updateSelection(isMan = true)
                    listener.onOptionSelected(option1)
                }, binding.tvMan, binding.sdvMan)
                ClickBinder.bindClick({
                    listener.onOptionSelected(option2)
                    updateSelection(isMan = false)
                }, binding.tvWoman, binding.sdvWoman)
            }
        }
    }

    /**
     * Styles exactly one label as selected: it gets text color_6C60FE, fill color_F0EFFE and a
     * color_6C60FE stroke, while the other gets text color_5C5E66, a white fill and a transparent
     * stroke. Passing isMan = false mirrors every choice.
     */
    private fun updateSelection(isMan: Boolean) {
        val selectColor = R.color.color_6C60FE
        binding.tvMan.setTextColor(ColorCompatUtils.getColor(context, if (isMan) R.color.color_6C60FE else R.color.color_5C5E66))
        binding.tvWoman.setTextColor(ColorCompatUtils.getColor(context, if (isMan) R.color.color_5C5E66 else selectColor))
        val background = binding.tvMan.background
        val background2 = binding.tvWoman.background
        val selectBgColor = R.color.color_F0EFFE
        // Fill and stroke change only when the background is a GradientDrawable; any other
        // drawable keeps its look, and only the text colour updates.
        if (background is GradientDrawable) {
            background.setColor(
                ColorCompatUtils.getColor(
                    context,
                    if (isMan) R.color.color_F0EFFE else R.color.cn_white_base_color
                )
            )
            // The stroke is 2.8dp when the isSw600 boolean resource is true and 2dp otherwise, so
            // the selected border width follows that resource qualifier.
            background.setStroke(
                DensityUtils.dp(if (context.resources.getBoolean(R.bool.isSw600)) 2.8 else 2),
                ColorCompatUtils.getColor(
                    context,
                    if (isMan) R.color.color_6C60FE else R.color.transparent
                )
            )
            binding.tvMan.background = background
        }
        if (background2 is GradientDrawable) {
            background2.setColor(
                ColorCompatUtils.getColor(
                    context,
                    if (isMan) R.color.cn_white_base_color else selectBgColor
                )
            )
            background2.setStroke(
                DensityUtils.dp(if (context.resources.getBoolean(R.bool.isSw600)) 2.8 else 2),
                ColorCompatUtils.getColor(
                    context,
                    if (isMan) R.color.transparent else selectColor
                )
            )
            binding.tvWoman.background = background2
        }
    }
}

/*
 * Renders a yes/no onboarding card with a top image, a subtitle and up to two answer buttons
 * labelled from the first two options. The constructor clears the checkbox flag, prepares the next
 * button, sets the subtitle and binds both buttons to onCardButtonClick, which reports option 0
 * for tv_yes and option 1 otherwise to the listener.
 */
package app.onboarding.ob9

import android.content.Context
import android.view.View
import app.onboarding.OnboardingListener
import image.ImageLoader
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9AtmosphereCardBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import f3.Ob9QuestionViewHolder
import click.ClickBinder

class AtmosphereCardHolder(
    context: Context,
    binding: ViewOb9AtmosphereCardBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9AtmosphereCardBinding>(context, binding, question, listener, questionValueSet, holderType) {

    init {
        questionItem.checkbox = false
        setupNextButton()
        binding.tvAtmosphereCardSubtitle.text = questionItem.subTitle
        ClickBinder.bindClick(::onCardButtonClick, binding.clBottom.tvYes, binding.clBottom.tvNo)
    }

    private fun onCardButtonClick(v: View) {
        val selected = if (v.id == R.id.tv_yes) question.options[0] else question.options[1]
        listener.onOptionSelected(selected)
    }

    override fun setupViews() {
        super.setupViews()
        // 设置顶部图片
        ImageLoader.load(binding.sdvTop, question.image)

        // 设置按钮
        if (question.options.isNotEmpty()) {
            // Button visibility follows the option count: none hides both, one shows only tvYes,
            // and two or more show both, titled from options 0 and 1.
            binding.clBottom.tvYes.visibility = View.VISIBLE
            binding.clBottom.tvYes.text = question.options[0].title
            if (question.options.size > 1) {
                binding.clBottom.tvNo.visibility = View.VISIBLE
                binding.clBottom.tvNo.text = question.options[1].title
            } else {
                binding.clBottom.tvNo.visibility = View.GONE
            }
        } else {
            binding.clBottom.tvYes.visibility = View.GONE
            binding.clBottom.tvNo.visibility = View.GONE
        }
    }
}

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
    questionValueSet: Set<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9AtmosphereCardBinding>(context, binding, question, listener, questionValueSet, holderType) {

    init {
        questionItem.isCheckbox = false
        setupNextButton()
        // Unlike the button holder, this holder shows the subtitle as plain text with no
        // highlighting.
        binding.subtitleText.text = questionItem.subTitle
        ClickBinder.bindClick(::onCardButtonClick, binding.bottomBinding.yesButton, binding.bottomBinding.noButton)
    }

    private fun onCardButtonClick(v: View) {
        // A click on tv_yes picks the first option and anything else picks the second. The no
        // button is only visible when a second option exists.
        val selected = if (v.id == R.id.tv_yes) question.options[0] else question.options[1]
        listener.onOptionSelected(selected)
    }

    override fun setupViews() {
        super.setupViews()
        // 设置顶部图片
        ImageLoader.load(binding.sdvTop, question.image)

        // 设置按钮
        if (question.options.isNotEmpty()) {
            binding.bottomBinding.yesButton.visibility = View.VISIBLE
            binding.bottomBinding.yesButton.text = question.options[0].title
            if (question.options.size > 1) {
                binding.bottomBinding.noButton.visibility = View.VISIBLE
                binding.bottomBinding.noButton.text = question.options[1].title
            } else {
                binding.bottomBinding.noButton.visibility = View.GONE
            }
        } else {
            binding.bottomBinding.yesButton.visibility = View.GONE
            binding.bottomBinding.noButton.visibility = View.GONE
        }
    }
}

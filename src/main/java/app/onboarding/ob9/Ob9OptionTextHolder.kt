/*
 * Shows a question with a top image above a vertical option list. The init block builds the option
 * adapter once from the question item's checkbox flag, type, key and selected values. Each
 * bindViews call reapplies the title padding, loads question.image into sdvTop and then gives the
 * adapter a copy of the options.
 */
package app.onboarding.ob9

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalor.cn.lite.databinding.ViewOb9OptionTextBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.ui.sign.onboarding.ob9.adapter.Ob9OptionCommonAdapter
import app.onboarding.OnboardingListener
import image.ImageLoader
import f3.Ob9QuestionViewHolder

class Ob9OptionTextHolder(
    context: Context,
    binding: ViewOb9OptionTextBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9OptionTextBinding>(context, binding, question, listener, questionValueSet, holderType) {
    val optionAdapter: Ob9OptionCommonAdapter

    init {
        applyTitlePadding(mBinding.rvOption)
        optionAdapter = Ob9OptionCommonAdapter(mContext, listener, questionItem.checkbox, selectedValues, questionItem.questionType, questionItem.key)
        mBinding.rvOption.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = optionAdapter
        }
        setupNextButton()
    }

    override fun bindViews() {
        super.bindViews()
        applyTitlePadding(mBinding.rvOption)
        // The image is loaded again on every bind, before the options are set.
        ImageLoader.loadImage(mBinding.sdvTop, question.image)
        optionAdapter.setItems(ArrayList(question.options))
    }
}

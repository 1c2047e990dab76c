/*
 * Shows a question as a vertical list of options. The init block pads the title against rvOption
 * and builds an Ob9OptionCommonAdapter from the question's checkbox flag, type, key and the
 * holder's selected values. It attaches the adapter with a linear layout before setting up the
 * next button. Each bindViews call reapplies the padding and gives the adapter a new copy of the
 * question's options.
 */
package app.onboarding.ob9

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalor.cn.lite.databinding.ViewOb9OptionRecyclerBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.ui.sign.onboarding.ob9.adapter.Ob9OptionCommonAdapter
import app.onboarding.OnboardingListener
import f3.Ob9QuestionViewHolder

class Ob9OptionRecyclerAltHolder(
    context: Context,
    binding: ViewOb9OptionRecyclerBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9OptionRecyclerBinding>(context, binding, question, listener, questionValueSet, holderType) {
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
        optionAdapter.setItems(ArrayList(question.options))
    }
}

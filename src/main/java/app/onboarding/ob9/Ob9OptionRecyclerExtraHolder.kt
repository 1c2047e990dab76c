/*
 * Lists a question's options vertically. The adapter is configured once at construction from the
 * question item and the selected values, and the next button is set up after the list is attached.
 * Every bindViews call pads the title again and reloads the adapter with a copy of the options.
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

class Ob9OptionRecyclerExtraHolder(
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
        optionAdapter = Ob9OptionCommonAdapter(
            mContext,
            listener,
            questionItem.checkbox,
            selectedValues,
            questionItem.questionType,
            questionItem.key
        )
        // The layout manager and adapter are set only here. Later binds just replace the adapter's
        // items and never rebuild the list setup.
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

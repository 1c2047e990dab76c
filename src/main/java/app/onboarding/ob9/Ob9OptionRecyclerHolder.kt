/*
 * Presents a question as a scrolling option list. Construction pads the title, creates one
 * Ob9OptionCommonAdapter with a linear layout manager and then sets up the next button, in that
 * order. Each bindViews call pads the title again and hands the adapter a fresh copy of the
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

class Ob9OptionRecyclerHolder(
    context: Context,
    binding: ViewOb9OptionRecyclerBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9OptionRecyclerBinding>(
    context,
    binding,
    question,
    listener,
    questionValueSet,
    holderType
) {
    val optionAdapter: Ob9OptionCommonAdapter

    init {
        applyTitlePadding(mBinding.rvOption)
        // The checkbox flag is passed by value, so later changes to questionItem.checkbox are not
        // seen by this adapter.
        optionAdapter = Ob9OptionCommonAdapter(
            mContext,
            listener,
            questionItem.checkbox,
            selectedValues,
            questionItem.questionType,
            questionItem.key
        )
        mBinding.rvOption.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = optionAdapter
        }
        setupNextButton()
    }

    override fun bindViews() {
        super.bindViews()
        applyTitlePadding(mBinding.rvOption)
        // Passing a new ArrayList means the adapter's list is a separate copy of question.options,
        // taken anew on every bind.
        optionAdapter.setItems(ArrayList(question.options))
    }
}

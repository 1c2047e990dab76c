/*
 * Renders a question's options in rvOption through an Ob9OptionCommonAdapter. The adapter is built
 * once in init from the question's checkbox flag, type, key and selected values. Each bind then
 * reapplies the title padding and refreshes the adapter's items.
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

class Ob9OptionRecyclerCopyHolder(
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
        mBinding.rvOption.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = optionAdapter
        }
        setupNextButton()
    }

    override fun bindViews() {
        super.bindViews()
        applyTitlePadding(mBinding.rvOption)
        // ArrayList copies question.options, so the list the adapter receives is separate from the
        // question's own list.
        optionAdapter.setItems(ArrayList(question.options))
    }
}

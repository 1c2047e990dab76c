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

/**
 * Option-list page with a top image above the list. The image and options are taken from the
 * current question on each bind.
 */
class Ob9OptionTextHolder(
    context: Context,
    binding: ViewOb9OptionTextBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: Set<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9OptionTextBinding>(context, binding, question, listener, questionValueSet, holderType) {
    val optionAdapter: Ob9OptionCommonAdapter

    init {
        mBinding.rvOption.applyTitlePadding()
        // The checkbox flag is captured by value when the adapter is built, so later changes to it
        // are ignored.
        optionAdapter = Ob9OptionCommonAdapter(mContext, listener(), question().checkbox, questionValueSet(), question().questionType, question().key)
        mBinding.rvOption.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = optionAdapter
        }
        setupNextButton()
    }

    override fun onBind() {
        super.onBind()
        mBinding.rvOption.refreshContentLayout()
        // The top image is reloaded on every bind, so it follows whichever question is current.
        ImageLoader.loadImage(mBinding.sdvTop, currentQuestion().image)
        // Give the adapter a copied list, separate from the question's options.
        optionAdapter.setItems(ArrayList(currentQuestion().options))
    }
}

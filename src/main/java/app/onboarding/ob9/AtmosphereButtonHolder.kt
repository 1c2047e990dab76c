/*
 * Renders a yes/no onboarding question: a top image, a title with a keyword enlarged, and up to
 * two answer buttons labelled from the first two options. The constructor clears the checkbox
 * flag, prepares the next button, styles the title and wires both buttons to onButtonClick, which
 * forwards the chosen option to the listener. setupViews then shows or hides the buttons according
 * to the option count.
 */
package app.onboarding.ob9

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import app.onboarding.OnboardingListener
import image.ImageLoader
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9AtmosphereButtonBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import f3.Ob9QuestionViewHolder
import click.ClickBinder

class AtmosphereButtonHolder(
    context: Context,
    binding: ViewOb9AtmosphereButtonBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9AtmosphereButtonBinding>(context, binding, question, listener, questionValueSet, holderType) {

    init {
        questionItem.checkbox = false
        setupNextButton()
        highlightTitle(questionItem.title, questionItem.titleHighlightName)
        ClickBinder.bindClick(::onButtonClick, binding.clBottom.tvYes, binding.clBottom.tvNo)
    }

    private fun onButtonClick(v: View) {
        // tv_yes maps to option 0 and any other bound view to option 1; tvNo is only visible when
        // a second option exists.
        val selected = if (v.id == R.id.tv_yes) question.options[0] else question.options[1]
        listener.onOptionSelected(selected)
    }

    /**
     * 高亮标题关键字
     */
    private fun highlightTitle(title: String, highlightName: String) {
        // The lookup is null-checked, so if this layout has no such view the title is left
        // untouched.
        val titleTextView = binding.root.findViewById<TextView>(R.id.tv_atmosphere_button_title)
        titleTextView?.let {
            val spannableString = SpannableString(title)
            try {
                // An empty keyword is skipped because indexOf with an empty string returns
                // startIndex itself, so the loop would never advance.
                if (!TextUtils.isEmpty(highlightName)) {
                    var startIndex = 0
                    while (spannableString.indexOf(highlightName, startIndex) != -1) {
                        startIndex = spannableString.indexOf(highlightName, startIndex)
                        // 设置字体大小
                        spannableString.setSpan(
                            AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.sp_52)),
                            startIndex,
                            startIndex + highlightName.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Advancing past the match finds every non-overlapping occurrence; in
                        // "abab" with keyword "ab", spans cover 0–2 and 2–4.
                        startIndex += highlightName.length
                    }
                }
            } catch (e: IllegalArgumentException) {
                // A failing setSpan is only logged; the title is still set below, with whatever
                // spans were applied before the failure.
                e.printStackTrace()
            }
            titleTextView.text = spannableString
        }
    }

    override fun setupViews() {
        super.setupViews()

        // 设置顶部图片
        ImageLoader.load(binding.sdvTop, question.image)

        // 设置按钮
        if (question.options.isNotEmpty()){
            binding.clBottom.tvYes.visibility = View.VISIBLE
            binding.clBottom.tvYes.text = question.options[0].title
            if (question.options.size > 1){
                binding.clBottom.tvNo.visibility = View.VISIBLE
                binding.clBottom.tvNo.text = question.options[1].title
            }else{
                binding.clBottom.tvNo.visibility = View.GONE
            }
        }else{
            binding.clBottom.tvYes.visibility = View.GONE
            binding.clBottom.tvNo.visibility = View.GONE
        }
    }
}

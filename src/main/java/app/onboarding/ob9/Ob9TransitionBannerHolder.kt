/*
 * Builds a transition page with a counter headline and an image banner. At construction, the init
 * block turns off questionItem.checkbox and sets up the next button. It then formats a stored
 * counter into the title with a coloured number, saves a larger count for the next display, and
 * binds the continue view to the listener. bindViews turns each option's image into a Banner and
 * hands the list, with a transformer chosen by the isSw600 resource, to bannerView.
 */
package app.onboarding.ob9

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9TransitionBannerBinding
import com.rendalor.cn.model.bean.Banner
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TransitionBannerTransformer
import app.onboarding.OnboardingListener
import f3.Ob9QuestionViewHolder
import click.ClickBinder
import banner.BannerImageLoader
import java.text.NumberFormat

class Ob9TransitionBannerHolder(
    context: Context,
    binding: ViewOb9TransitionBannerBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9TransitionBannerBinding>(context, binding, question, listener, questionValueSet, holderType) {
    init {
        // Forced off before the inherited next-button setup runs.
        questionItem.checkbox = false
        setupNextButton()
        // The whole counter block, including the saved increment, runs only when the root contains
        // a tv_title view; otherwise nothing is shown or stored.
        mBinding.root.findViewById<TextView>(
            R.id.tv_title
        )?.apply {
            maxLines = 3
            // A missing value and a stored 0 both fall back to the default count. With nothing
            // stored, the default is shown and the default plus 565 is saved, so the next display
            // shows that larger number.
            var number = KVDataStore.instance.getValue("HELP_PEOPLE_NUMBER", Int::class.java) ?: 5809856
            if (number == 0) number = 5809856
            // The stored count grows on every display; the value shown is the one read before the increment.
            KVDataStore.instance.putValue("HELP_PEOPLE_NUMBER", number + 565)
            SpannableStringBuilder(mContext.getString(R.string.ob9_transition_banner_pre))
                .apply {

                    val start = length
                    // NumberFormat groups digits by the default locale. If formatting throws, the
                    // plain digits are appended instead, so the span set below still covers the
                    // number.
                    try {
                        append(NumberFormat.getInstance().format(number))
                    } catch (e: Exception) {
                        append(number.toString())
                    }
                    val span = ForegroundColorSpan(mContext.resources.getColor(R.color.color_F56141))
                    setSpan(span, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(mContext.getString(R.string.ob9_transition_banner_post))
                }.let { setText(it) }
            // Set after the text, with the title capped at three lines.
            movementMethod = LinkMovementMethod.getInstance()
        }

        ClickBinder.bind({
            onContinueClick(it)
        }, mBinding.tvTransitionBannerNext)
    }

    override fun bindViews() {
        super.bindViews()
        val bannerList = mutableListOf<Banner>()
        // One Banner per option, carrying only its image. Options without images still add an
        // entry, and an empty options list gives an empty banner list.
        question.options.forEach {
            Banner().apply {
                image = it.image
            }.let { banner -> bannerList.add(banner) }
        }
        mBinding.bannerView.apply {
            setImageLoader(BannerImageLoader())
            setIndicatorGravity(0)
            // The bool resource selects the transformer variant, so the pager effect follows the
            // device's resource qualifier.
            val isSw600 = mContext.resources.getBoolean(R.bool.isSw600)
            setViewPagerTransformer(
                Ob9TransitionBannerTransformer(
                    isSw600
                )
            )
            setIndicatorStyle(0)
            setBannerList(bannerList,true)
        }
    }


    /**
     * The clicked view is ignored; a tap simply advances through the listener.
     */
    fun onContinueClick(clickView: View) {
        listener.onNextClicked()
    }
}

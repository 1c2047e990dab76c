/*
 * Builds a weight-goal result page. It sizes and loads the top image, reads the current and target
 * weight answers, and writes a title in which the amount of change is coloured. The title and
 * subtitle fade in together over 1000ms, then a 1500ms timer calls onNextClicked. The text is
 * worked out once here and is not recomputed by refresh.
 */
package app.onboarding.ob92

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import app.common.extensions.disposeOnDetach
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9TurnPageFireworksBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.evvavo.http.scheduler.RxScheduler
import f3.Ob9QuestionViewHolder
import app.onboarding.OnboardingListener
import app.util3.CommonUtil
import image.ImageLoader
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class TurnPageFireworksHolder(
    context: Context,
    binding: ViewOb9TurnPageFireworksBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9TurnPageFireworksBinding>(
    context,
    binding,
    question,
    listener,
    questionValueSet,
    holderType
) {
    override fun setupViews() {
        val layoutParams = binding.sdvTop.getLayoutParams()
        val windowWidth = CommonUtil.getWindowWidth(context)
        // When isSw600 is true the image gets 80% of the window width, so a 1000px window gives
        // 800px; otherwise it spans the full window width.
        layoutParams.width = if (context.getResources()
                .getBoolean(R.bool.isSw600)
        ) (windowWidth * 0.8f).toInt() else windowWidth
        binding.sdvTop.setLayoutParams(layoutParams)
        ImageLoader.load(binding.sdvTop, R.drawable.img_fireworks)
        ImageLoader.load(binding.sdvPraise, R.drawable.img_praise)
        // The defaults of 50 and 45 are kept unless both parts have at least one option; if only
        // one part is present, neither value is read.
        var currentWeight = 50
        var targetWeight = 45
        val currentOptions = optionsByPart["weightCurrent"]
        val targetOptions = optionsByPart["weightTarget"]
        if (currentOptions != null && currentOptions.size > 0 && targetOptions != null && targetOptions.size > 0) {
            currentWeight = CommonUtil.parseIntSafe(currentOptions.get(0).value)
            targetWeight = CommonUtil.parseIntSafe(targetOptions.get(0).value)
        }

        val diff = abs((targetWeight - currentWeight))
        val weightText: String?
        if (targetWeight > currentWeight) {
            weightText = "增肌 " + diff + "kg"
        } else {
            weightText = "减重 " + diff + "kg"
        }


        val spannable = SpannableStringBuilder()
        spannable.append(context.getResources().getText(R.string.you_will_lose_weight_pre))
        val startPos = spannable.length
        // For example, current 70 and target 65 give diff 5 and the text "减重 5kg".
        spannable.append(weightText)
        // 高亮跳过前3个字符（“增肌 ”/“减重 ”）
        spannable.setSpan(
            ForegroundColorSpan(context.getResources().getColor(R.color.color_F56141)),
            startPos + 3,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The span was set with exclusive bounds, so this appended suffix is not coloured; only
        // the number and "kg" are highlighted, for example "5kg".
        spannable.append(context.getResources().getText(R.string.you_will_lose_weight_post))
        binding.tvFireworksTitle.setText(spannable)
        // LinkMovementMethod lets clickable spans respond to taps, but the text built here carries
        // only a colour span.
        binding.tvFireworksTitle.setMovementMethod(LinkMovementMethod.getInstance())
        val titleAnim = ObjectAnimator.ofFloat(binding.tvFireworksTitle, "alpha", 0f, 1f)
        titleAnim.setDuration(1000L)
        val subtitleAnim =
            ObjectAnimator.ofFloat(binding.tvFireworksSubtitle, "alpha", 0f, 1f)
        subtitleAnim.setDuration(1000L)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(titleAnim, subtitleAnim)
        animatorSet.start()

        // Fires 500ms after both 1000ms fades have finished.
        val jumpTask = RxScheduler.main().scheduleDirect({ notifyFinished() }, 1500, TimeUnit.MILLISECONDS)
        // The pending jump is dropped once the page leaves the window.
        binding.root.disposeOnDetach(jumpTask)
    }

    private fun notifyFinished() {
        listener.onNextClicked()
    }

    override fun refresh() {
        listener.onPageCreated(this)
    }
}

/*
 * A yes/no page about sitting for long periods that stores 1 for have and 0 for have not in
 * info.sedentary. A tap goes through saveSedentary, which writes the field, restyles both options
 * so only one is marked and calls submitAnswer. The click handler then calls onNextClicked. The
 * back image calls onSkip. Here 1 marks the first option, the reverse of PracticeTimeOption, where
 * the first option is 0.
 */
package app.onboard.target

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoSedentaryBinding
import com.rendalor.cn.model.bean.ObLocalBean
import app.onboarding.OnboardingStepController
import click.ClickBinder
import density.DensityUtils

/**
 * 长期久坐？
 */
internal class SedentaryOption(
    private val context: Context,
    private val binding: ViewPerfectTargetAbInfoSedentaryBinding,
    private val info: ObLocalBean,
    private val listener: OnboardingStepController
) : BasePage(context, binding, info, listener) {

    init {
        val optionContainerParams = binding.llOptionContainer.layoutParams
        optionContainerParams.width =
            if (context.resources.getBoolean(R.bool.isSw600)) DensityUtils.dpToPx(480) else ViewGroup.LayoutParams.MATCH_PARENT
        binding.llOptionContainer.layoutParams = optionContainerParams
        applyTopPadding(binding.llOptionContainer)
        // Run at construction so the image matches info.isMale.
        setupViews()
        ClickBinder.bind(
            { view -> onClick(view) },
            binding.ivPreStep,
            binding.llOptionHave,
            binding.llOptionHaveNot
        )
    }

    override fun setupViews() {
        super.setupViews()
        binding.ivPracticeTime.setImageResource(if (info.isMale) R.drawable.img_sedentary_male else R.drawable.img_sedentary_female)
    }

    override fun getTitle() = context.getString(R.string.are_you_sedentary_for_a_long_time)

    override fun getValueText(): String {
        // Only 1 reads as have, so any other value, including an unanswered default, shows as have
        // not.
        return if (info.sedentary == 1) context.getString(R.string.have) else context.getString(
            R.string.have_not
        )
    }

    private fun saveSedentary(sedentary: Int) {
        info.sedentary = sedentary
        // Both options are restyled on every tap so the earlier choice loses its selected style.
        setSelectedStyle(binding.llOptionHave, sedentary == 1)
        setSelectedStyle(binding.llOptionHaveNot, sedentary == 0)
        submitAnswer()
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.ll_option_have -> {
                saveSedentary(1)
                // Advances straight away after saving, because the page has no separate next
                // button.
                listener.onNextClicked()
            }

            R.id.ll_option_have_not -> {
                saveSedentary(0)
                listener.onNextClicked()
            }

            R.id.iv_pre_step -> listener.onSkip()
        }
    }

}

/*
 * A two-choice page for session length that stores 0 for 0–20 minutes and 1 for more than 20 in
 * info.practiceTime. Each tap saves the value, restyles both options so only the chosen one is
 * marked, calls submitAnswer and advances, all in one step, because the page has no separate next
 * button. The back image calls onSkip.
 */
package app.onboard.target

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPracticeTimeBinding
import com.rendalor.cn.model.bean.ObLocalBean
import app.onboarding.OnboardingStepController
import click.ClickBinder
import density.DensityUtils

/**
 * 您希望每次练习时长？
 */
internal class PracticeTimeOption(
    private val context: Context,
    private val binding: ViewPerfectTargetAbInfoPracticeTimeBinding,
    private val info: ObLocalBean,
    private val listener: OnboardingStepController
) : BasePage(context, binding, info, listener) {

    init {
        val optionContainerParams = binding.llOptionContainer.layoutParams
        // Fixed at 480 dp on isSw600 screens, full width otherwise.
        optionContainerParams.width =
            if (context.resources.getBoolean(R.bool.isSw600)) DensityUtils.dpToPx(480) else ViewGroup.LayoutParams.MATCH_PARENT
        binding.llOptionContainer.layoutParams = optionContainerParams
        applyTopPadding(binding.llOptionContainer)
        // Run at construction so the image matches info.isMale.
        setupViews()
        ClickBinder.bind(
            { view -> onClick(view) },
            binding.ivPreStep,
            binding.tvOption020,
            binding.tvOptionMoreThan20
        )
    }

    override fun setupViews() {
        super.setupViews()
        binding.ivPracticeTime.setImageResource(if (info.isMale) R.drawable.img_practice_time_male else R.drawable.img_practice_time_female)
    }

    override fun getTitle() = context.getString(R.string.you_hope_practice_time)

    override fun getValueText(): String {
        // Only 0 maps to the 0–20 text, so any other value shows as more than 20 minutes.
        return if (info.practiceTime == 0) context.getString(R.string.time_0_20_minute) else context.getString(
            R.string.time_more_than_20_minute
        )
    }

    private fun savePracticeTime(practiceTime: Int) {
        info.practiceTime = practiceTime
        // Both options are restyled on every tap so the earlier choice loses its selected style.
        setSelectedStyle(binding.tvOption020, practiceTime == 0)
        setSelectedStyle(binding.tvOptionMoreThan20, practiceTime == 1)
        // Submitted after the field and the styles are updated, and before the controller
        // advances.
        submitAnswer()
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.tv_option_0_20 -> {
                savePracticeTime(0)
                listener.onNextClicked()
            }
            R.id.tv_option_more_than_20 -> {
                savePracticeTime(1)
                listener.onNextClicked()
            }
            R.id.iv_pre_step -> listener.onSkip()
        }
    }
}

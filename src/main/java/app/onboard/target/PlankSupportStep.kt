/*
 * Runs the onboarding step that asks how long the user can hold a plank, with four answers stored
 * in info.plankSupport as 1 to 4, from almost impossible to more than sixty seconds. Tapping an
 * answer stores the value, marks only that option as selected, submits through BasePage and then
 * asks the controller to advance; the back icon calls onSkip. setupViews picks a male or female
 * picture from info.isMale, and getValueText turns the stored number back into its label.
 */
package app.onboard.target

import android.content.Context
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPlankSupportBinding
import com.rendalor.cn.model.bean.ObLocalBean
import app.onboarding.OnboardingStepController
import click.ClickBinder
import density.DensityUtils

/**
 * 平板支撑时长选择步骤，选项取值 1 ~ 4，图片按性别切换
 */
internal class PlankSupportStep(
    private val context: Context,
    private val binding: ViewPerfectTargetAbInfoPlankSupportBinding,
    private val info: ObLocalBean,
    private val listener: OnboardingStepController
) : BasePage(context, binding, info, listener) {

    init {
        val layoutParams = binding.llOptionContainer.layoutParams
        layoutParams.width = if (context.resources.getBoolean(R.bool.isSw600)) DensityUtils.dp(480) else ViewGroup.LayoutParams.MATCH_PARENT
        binding.llOptionContainer.layoutParams = layoutParams
        applyTopPadding(binding.llOptionContainer)
        setupViews()

        ClickBinder.onSingleClick(
            { view ->
                when (view.id) {
                    R.id.iv_pre_step -> listener.onSkip()

                    // The click cases are not in value order: 30-60 seconds is 3, almost
                    // impossible is 1, more than 60 is 4 and within 30 is 2.
                    R.id.tv_option_30_60 -> {
                        selectOption(3)
                        listener.onNextClicked()
                    }

                    R.id.tv_option_almost_impossible -> {
                        selectOption(1)
                        listener.onNextClicked()
                    }

                    R.id.tv_option_more_than_60 -> {
                        selectOption(4)
                        listener.onNextClicked()
                    }

                    R.id.tv_option_within_30 -> {
                        selectOption(2)
                        listener.onNextClicked()
                    }

                    else -> {
                    }
                }
            },
            binding.ivPreStep,
            binding.tvOptionAlmostImpossible,
            binding.tvOptionWithin30,
            binding.tvOption30To60,
            binding.tvOptionMoreThan60
        )
    }

    override fun setupViews() {
        super.setupViews()
        val imageRes = if (info.isMale) {
            R.drawable.img_plank_support_male
        } else {
            R.drawable.img_plank_support_female
        }
        binding.ivPracticeTime.setImageResource(imageRes)
    }

    override fun getValueText(): String {
        // Values outside 1..4, such as 0, fall back to the almost-impossible label.
        return when (info.plankSupport) {
            1 -> context.getString(R.string.almost_impossible)
            2 -> context.getString(R.string.time_within_30_second)
            3 -> context.getString(R.string.time_30_60_second)
            4 -> context.getString(R.string.time_more_than_60_second)
            else -> context.getString(R.string.almost_impossible)
        }
    }

    override fun getTitle(): String {
        return context.getString(R.string.your_plank_support_time)
    }

    private fun selectOption(value: Int) {
        info.plankSupport = value
        // Each option is styled as selected only when its value matches; for example value 3
        // selects tvOption30To60 and clears the other three.
        setSelectedStyle(binding.tvOptionAlmostImpossible, value == 1)
        setSelectedStyle(binding.tvOptionWithin30, value == 2)
        setSelectedStyle(binding.tvOption30To60, value == 3)
        setSelectedStyle(binding.tvOptionMoreThan60, value == 4)
        // submitAnswer runs after the field and the styles change, and before the click handler
        // calls onNextClicked.
        submitAnswer()
    }
}

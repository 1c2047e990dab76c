/*
 * A yes/no page about long-term bad standing habits that stores 1 for have and 0 for have not in
 * info.standingHabits. A tap goes through saveStandingHabits, which writes the field, restyles
 * both options so only one is marked and calls submitAnswer. The click handler then calls
 * onNextClicked. The back image calls onSkip. Its flow and value encoding match SedentaryOption,
 * so a change to one usually applies to both.
 */
package app.onboard.target

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoStandingHabitsBinding
import com.rendalor.cn.model.bean.ObLocalBean
import app.onboarding.OnboardingStepController
import click.ClickBinder
import density.DensityUtils

/**
 * 长期不良站姿
 */
internal class StandingHabitsOption(
    private val context: Context,
    private val binding: ViewPerfectTargetAbInfoStandingHabitsBinding,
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
        binding.ivPracticeTime.setImageResource(if (info.isMale) R.drawable.img_standing_habits_male else R.drawable.img_standing_habits_female)
    }

    override fun getTitle() = context.getString(R.string.do_you_have_bad_standing_habits)

    override fun getValueText(): String {
        // Only 1 reads as have, so any other value, including an unanswered default, shows as have
        // not.
        return if (info.standingHabits == 1) context.getString(R.string.have) else context.getString(
            R.string.have_not
        )
    }

    private fun saveStandingHabits(standingHabits: Int) {
        info.standingHabits = standingHabits
        // Both options are restyled on every tap so the earlier choice loses its selected style.
        setSelectedStyle(binding.llOptionHave, standingHabits == 1)
        setSelectedStyle(binding.llOptionHaveNot, standingHabits == 0)
        // Called after the field and styles are set, so the submission carries the new answer.
        submitAnswer()
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.ll_option_have -> {
                saveStandingHabits(1)
                // Advances straight away after saving, because the page has no separate next
                // button.
                listener.onNextClicked()
            }

            R.id.ll_option_have_not -> {
                saveStandingHabits(0)
                listener.onNextClicked()
            }

            R.id.iv_pre_step -> listener.onSkip()
        }
    }
}

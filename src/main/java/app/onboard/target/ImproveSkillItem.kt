/*
 * Asks which kind of skill the user most wants to improve, offering four single-choice options
 * coded 1 to 4 and saving the pick in info.improveSkill. Construction sizes and pads the option
 * container, runs setupViews, then binds the previous-step image and the four option rows to
 * onOptionClick. Choosing a row goes through selectSkill, which writes the code, highlights that
 * row and its icon, dims the rest and submits the answer before the listener is told to move on.
 */
package app.onboard.target

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import click.ClickBinder
import app.onboarding.OnboardingStepController
import density.DensityUtils
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoImproveSkillBinding
import com.rendalor.cn.model.bean.ObLocalBean

class ImproveSkillItem(
    val context: Context,
    val binding: ViewPerfectTargetAbInfoImproveSkillBinding,
    val info: ObLocalBean,
    val listener: OnboardingStepController
) : BasePage(context, binding, info, listener) {

    init {
        val layoutParams = binding.llOptionContainer.layoutParams
        // This uses the same width rule as the other target pages: 480 dp on sw600 layouts, full
        // width otherwise.
        layoutParams.width = if (context.resources.getBoolean(R.bool.isSw600)) {
            DensityUtils.dp(480)
        } else {
            LinearLayout.LayoutParams.MATCH_PARENT
        }
        binding.llOptionContainer.layoutParams = layoutParams
        applyTopPadding(binding.llOptionContainer)

        setupViews()
        ClickBinder.bind(
            this::onOptionClick,
            binding.previousStepImage,
            binding.flexibilityOption,
            binding.muscleEnduranceOption,
            binding.balanceForceOption,
            binding.complexSkillsOption
        )
    }

    private fun onOptionClick(view: View) {
        when (view.id) {
            // Each option branch calls selectSkill before onNextClicked, so the bean already holds
            // the new code when the controller advances.
            R.id.iv_pre_step -> listener.onSkip()
            R.id.ll_option_flexibility -> {
                selectSkill(1)
                listener.onNextClicked()
            }
            R.id.ll_option_muscle_endurance -> {
                selectSkill(2)
                listener.onNextClicked()
            }
            R.id.ll_option_balance_force -> {
                selectSkill(3)
                listener.onNextClicked()
            }
            R.id.ll_option_complex_skills -> {
                selectSkill(4)
                listener.onNextClicked()
            }
        }
    }

    override fun getTitle(): String = context.getString(R.string.what_skills_do_you_must_want_to_improve)

    override fun getValueText(): String {
        // For example, improveSkill 3 yields the balance-force text, while 1 and any code outside
        // 2 to 4 yield the flexibility text.
        return when (info.improveSkill) {
            2 -> context.getString(R.string.muscle_endurance)
            3 -> context.getString(R.string.balance_force)
            4 -> context.getString(R.string.complex_skills)
            else -> context.getString(R.string.flexibility)
        }
    }

    private fun selectSkill(skill: Int) {
        info.improveSkill = skill
        // Each comparison is true for at most one row, so a code outside 1 to 4 would leave every
        // row and icon in its unselected state.
        setSelectedStyle(binding.flexibilityOption, skill == 1)
        setSelectedStyle(binding.muscleEnduranceOption, skill == 2)
        setSelectedStyle(binding.balanceForceOption, skill == 3)
        setSelectedStyle(binding.complexSkillsOption, skill == 4)
        binding.flexibilityImage.setImageResource(
            if (skill == 1) {
                R.drawable.icon_flexibility_select
            } else {
                R.drawable.icon_flexibility_normal
            }
        )
        binding.muscleEnduranceImage.setImageResource(
            if (skill == 2) {
                R.drawable.icon_muscle_endurance_select
            } else {
                R.drawable.icon_muscle_endurance_normal
            }
        )
        binding.balanceForceImage.setImageResource(
            if (skill == 3) {
                R.drawable.icon_balance_force_select
            } else {
                R.drawable.icon_balance_force_normal
            }
        )
        binding.complexSkillsImage.setImageResource(
            if (skill == 4) {
                R.drawable.icon_complex_skills_select
            } else {
                R.drawable.icon_complex_skills_normal
            }
        )
        // This runs last, after the bean and every row and icon have been updated.
        submitAnswer()
    }
}

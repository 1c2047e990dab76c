/*
 * Shows a yes/no onboarding page about wanting to become healthier, with a sex-specific
 * illustration and a width adapted to wide screens. Tapping either answer runs saveHealthy, which
 * writes 0 or 1 into the shared ObLocalBean and calls submitAnswer, and then asks the
 * OnboardingStepController to advance. The back image calls onSkip instead. The answer is always
 * written before the controller is told to move on.
 */
package app.onboard.target

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoHealthyBinding
import com.rendalor.cn.model.bean.ObLocalBean
import app.onboarding.OnboardingStepController
import click.ClickBinder
import density.DensityUtils

/**
 * 想变得更健康？
 */
internal class HealthyOption(
    private val context: Context,
    private val binding: ViewPerfectTargetAbInfoHealthyBinding,
    private val info: ObLocalBean,
    private val listener: OnboardingStepController
) : BasePage(context, binding, info, listener) {

    init {
        // On isSw600 screens the container is fixed at 525 dp, wider than the 480 dp used by the
        // sibling pages, and otherwise it fills its parent. The params are assigned back so the
        // new width takes effect.
        val optionContainerParams = binding.clOptionContainer.layoutParams
        optionContainerParams.width =
            if (context.resources.getBoolean(R.bool.isSw600)) DensityUtils.dpToPx(525) else ViewGroup.LayoutParams.MATCH_PARENT
        binding.clOptionContainer.layoutParams = optionContainerParams
        applyTopPadding(binding.clOptionContainer)
        // Run at construction so the image matches info.isMale before the page is shown.
        setupViews()
        ClickBinder.bind(
            { view -> onClick(view) },
            binding.ivPreStep,
            binding.tvOptionNo,
            binding.tvOptionYes
        )
    }

    override fun setupViews() {
        super.setupViews()
        binding.ivPerfectBody.setImageResource(if (info.isMale) R.drawable.img_healthy_male else R.drawable.img_healthy_female)
    }

    override fun getTitle() = context.getString(R.string.do_you_hope_healthy)

    override fun getValueText(): String {
        // Only 1 reads as 是, so any other value, including an unanswered default, shows as 否.
        return if (info.healthy == 1) "是" else "否"
    }

    private fun saveHealthy(healthy: Int) {
        // The field is set before submitAnswer so the submission sees the new answer.
        info.healthy = healthy
        submitAnswer()
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.iv_pre_step -> listener.onSkip()
            R.id.tv_option_no -> {
                saveHealthy(0)
                listener.onNextClicked()
            }

            R.id.tv_option_yes -> {
                saveHealthy(1)
                listener.onNextClicked()
            }
        }
    }
}

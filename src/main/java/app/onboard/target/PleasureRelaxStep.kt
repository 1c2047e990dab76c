/*
 * Runs a yes-or-no onboarding step asking whether the user wants pleasure and relaxation, storing
 * 1 for yes and 0 for no in info.pleasureRelax. A tap on either answer stores it, submits through
 * BasePage and then asks the controller to advance, and the back icon calls onSkip. The picture
 * follows info.isMale, and getValueText returns "是" for 1 and "否" for any other value.
 */
package app.onboard.target

import android.content.Context
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPleasureRelaxBinding
import com.rendalor.cn.model.bean.ObLocalBean
import app.onboarding.OnboardingStepController
import click.ClickBinder
import density.DensityUtils
import java.util.concurrent.TimeUnit

/**
 * 愉悦放松意愿选择步骤，图片按性别切换
 */
internal class PleasureRelaxStep(
    private val context: Context,
    private val binding: ViewPerfectTargetAbInfoPleasureRelaxBinding,
    private val info: ObLocalBean,
    private val listener: OnboardingStepController
) : BasePage(context, binding, info, listener) {


    init {
        val layoutParams = binding.clOptionContainer.layoutParams
        // This container is held to 525 dp on layouts where R.bool.isSw600 is true, wider than the
        // 480 dp the other steps use.
        layoutParams.width = if (context.resources.getBoolean(R.bool.isSw600)) DensityUtils.dp(525) else ViewGroup.LayoutParams.MATCH_PARENT
        binding.clOptionContainer.layoutParams = layoutParams
        applyTopPadding(binding.clOptionContainer)
        setupViews()

        // The three views go through ClickBinder.onThrottleClick with a 2000 millisecond window
        // rather than the single-click binding the other steps use.
        ClickBinder.onThrottleClick(
            { view ->
                when (view.id) {
                    R.id.iv_pre_step -> listener.onSkip()

                    R.id.tv_option_no -> {
                        selectOption(0)
                        listener.onNextClicked()
                    }

                    R.id.tv_option_yes -> {
                        selectOption(1)
                        listener.onNextClicked()
                    }

                    else -> {
                    }
                }
            },
            2000L,
            TimeUnit.MILLISECONDS,
            binding.ivPreStep,
            binding.tvOptionNo,
            binding.tvOptionYes
        )
    }

    override fun setupViews() {
        super.setupViews()
        val imageRes = if (info.isMale) {
            R.drawable.img_pleasure_relax_male
        } else {
            R.drawable.img_pleasure_relax_female
        }
        binding.ivPerfectBody.setImageResource(imageRes)
    }

    override fun getValueText(): String {
        return if (info.pleasureRelax == 1) "是" else "否"
    }

    override fun getTitle(): String {
        return context.getString(R.string.do_you_hope_pleasure_relax)
    }




    /**
     * Only the field is stored before submitting; no option is restyled here.
     */
    private fun selectOption(value: Int) {
        info.pleasureRelax = value
        submitAnswer()
    }
}

/*
 * Runs one of two onboarding steps on a shared layout: when isCurrent is true it asks for the
 * user's present body type, otherwise for the target one. Both store 0 for thin, 1 for normal and
 * 2 for fat or strong, in bodyTypeCurrent or bodyTypeTarget respectively. setupViews chooses
 * labels and pictures from isCurrent and info.isMale, and tapping an option stores the value,
 * restyles the three cards, submits through BasePage and then tells the controller to advance.
 * getValueText reads the label back from the screen, so its summary matches whatever setupViews
 * last showed.
 */
package app.onboard.target

import android.content.Context
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoBodyTypeCurrentBinding
import com.rendalor.cn.model.bean.ObLocalBean
import app.onboarding.OnboardingStepController
import click.ClickBinder
import density.DensityUtils

/**
 * 现在体型 / 目标体型选择步骤
 * 复用布局通过 isCurrent 参数区分
 */
internal class BodyTypeStep(
    private val context: Context,
    private val binding: ViewPerfectTargetAbInfoBodyTypeCurrentBinding,
    private val info: ObLocalBean,
    private val listener: OnboardingStepController,
    private val isCurrent: Boolean
) : BasePage(context, binding, info, listener) {

    init {
        val layoutParams = binding.llOptionContainer.layoutParams
        layoutParams.width = if (context.resources.getBoolean(R.bool.isSw600)) DensityUtils.dp(480) else ViewGroup.LayoutParams.MATCH_PARENT
        binding.llOptionContainer.layoutParams = layoutParams
        applyTopPadding(binding.llOptionContainer)

        // The title text is set here as well as returned by getTitle, and both choose the same
        // string from isCurrent.
        binding.tvTitle.text = context.getString(
            if (isCurrent) R.string.your_body_type_current else R.string.your_body_type_target
        )
        setupViews()

        ClickBinder.onSingleClick(
            { view ->
                when (view.id) {
                    R.id.cl_fat -> {
                        // The fat card maps to 2, normal to 1 and thin to 0; these numbers are
                        // what getValueText and the stored fields expect.
                        selectOption(2)
                        listener.onNextClicked()
                    }

                    R.id.cl_normal -> {
                        selectOption(1)
                        listener.onNextClicked()
                    }

                    R.id.cl_thin -> {
                        selectOption(0)
                        listener.onNextClicked()
                    }

                    R.id.iv_pre_step -> listener.onSkip()

                    else -> {
                    }
                }
            },
            binding.ivPreStep,
            binding.clThin,
            binding.clNormal,
            binding.clFat
        )
    }

    override fun setupViews() {
        super.setupViews()
        // Labels for the current body type are the same for both genders, while target labels
        // depend on info.isMale; info.isMale is read on each call, so running setupViews again
        // refreshes the text.
        binding.tvThin.text = context.getString(
            if (isCurrent) R.string.body_type_thin
            else if (info.isMale) R.string.body_type_target_male_thin else R.string.body_type_target_female_thin
        )
        binding.tvNormal.text = context.getString(
            if (isCurrent) R.string.body_type_normal
            else if (info.isMale) R.string.body_type_target_male_normal else R.string.body_type_target_female_normal
        )
        binding.tvFat.text = context.getString(
            if (isCurrent) R.string.body_type_fat
            else if (info.isMale) R.string.body_type_target_male_strong else R.string.body_type_target_female_strong
        )
        // Pictures depend on both flags, giving four images per card; for example a female target
        // fat card shows img_body_type_target_female_strong.
        binding.ivThin.setImageResource(
            if (info.isMale) { if (isCurrent) R.drawable.img_body_type_male_thin else R.drawable.img_body_type_target_male_thin }
            else { if (isCurrent) R.drawable.img_body_type_female_thin else R.drawable.img_body_type_target_female_thin }
        )
        binding.ivNormal.setImageResource(
            if (info.isMale) { if (isCurrent) R.drawable.img_body_type_male_normal else R.drawable.img_body_type_target_male_normal }
            else { if (isCurrent) R.drawable.img_body_type_female_normal else R.drawable.img_body_type_target_female_normal }
        )
        binding.ivFat.setImageResource(
            if (info.isMale) { if (isCurrent) R.drawable.img_body_type_male_fat else R.drawable.img_body_type_target_male_strong }
            else { if (isCurrent) R.drawable.img_body_type_female_fat else R.drawable.img_body_type_target_female_strong }
        )
    }

    override fun getValueText(): String {
        val value = if (isCurrent) info.bodyTypeCurrent else info.bodyTypeTarget
        // Any value outside 0..2 falls back to the thin label.
        return when (value) {
            0 -> binding.tvThin.text.toString()
            1 -> binding.tvNormal.text.toString()
            2 -> binding.tvFat.text.toString()
            else -> binding.tvThin.text.toString()
        }
    }

    override fun getTitle(): String {
        return context.getString(if (isCurrent) R.string.your_body_type_current else R.string.your_body_type_target)
    }

    private fun selectOption(value: Int) {
        // Only the field picked by isCurrent is written, so the current and target steps never
        // overwrite each other's answer.
        if (isCurrent) info.bodyTypeCurrent = value else info.bodyTypeTarget = value
        setSelectedStyle(binding.clThin, value == 0)
        setSelectedStyle(binding.clNormal, value == 1)
        setSelectedStyle(binding.clFat, value == 2)
        submitAnswer()
    }
}

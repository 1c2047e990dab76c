/*
 * Shows one onboarding question with three answers on how far the user reaches the floor while
 * standing, and stores the chosen code 1, 2 or 3 in the shared ObLocalBean. The init block sizes
 * the option container, runs setupViews and routes the bound views to onOptionClick. An answer
 * click records the choice through selectOption, which restyles the options and calls
 * submitAnswer, and only then asks the listener to advance.
 */
package app.onboard.target

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import click.ClickBinder
import app.onboarding.OnboardingStepController
import density.DensityUtils
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoHitGoundWhenStandingBinding
import com.rendalor.cn.model.bean.ObLocalBean

class HitGroundWhenStandingItem(
    val context: Context,
    val binding: ViewPerfectTargetAbInfoHitGoundWhenStandingBinding,
    val info: ObLocalBean,
    val listener: OnboardingStepController
) : BasePage(context, binding, info, listener) {

    init {
        val layoutParams = binding.llOptionContainer.layoutParams
        // Where R.bool.isSw600 is true, the container is pinned to DensityUtils.dp(480) instead of
        // stretching, and the params are assigned back so the view picks up the new width.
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
            binding.fingertipOptionText,
            binding.fingerOptionText,
            binding.palmOptionText
        )
    }

    private fun onOptionClick(view: View) {
        when (view.id) {
            // The previous-step image reports through onSkip rather than onNextClicked and leaves
            // the stored answer untouched.
            R.id.iv_pre_step -> listener.onSkip()
            R.id.tv_option_fingertip -> {
                selectOption(1)
                listener.onNextClicked()
            }
            R.id.tv_option_finger -> {
                selectOption(2)
                listener.onNextClicked()
            }
            R.id.tv_option_palm -> {
                selectOption(3)
                listener.onNextClicked()
            }
        }
    }

    override fun getTitle(): String = context.getString(R.string.can_hit_ground_when_standing)

    override fun setupViews() {
        super.setupViews()
        binding.practiceTimeImage.setImageResource(
            if (info.isMale) {
                R.drawable.img_hit_ground_when_standing_male
            } else {
                R.drawable.img_hit_ground_when_standing_female
            }
        )
    }

    override fun getValueText(): String {
        // Codes 2 and 3 map to their own texts; 1 and any other value, such as 0, fall to the
        // fingertip text.
        return when (info.hitGroundWhenStanding) {
            2 -> context.getString(R.string.finger_can)
            3 -> context.getString(R.string.palm_can)
            else -> context.getString(R.string.fingertip_cannot)
        }
    }

    private fun selectOption(option: Int) {
        info.hitGroundWhenStanding = option
        setSelectedStyle(binding.fingertipOptionText, option == 1)
        setSelectedStyle(binding.fingerOptionText, option == 2)
        setSelectedStyle(binding.palmOptionText, option == 3)
        submitAnswer()
    }
}

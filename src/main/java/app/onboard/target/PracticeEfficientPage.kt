/*
 * Presents a yes/no onboarding question with an image chosen from info.isMale. Either answer
 * stores 1 or 0 in info.practiceEfficient, submits, and then asks the controller for the next
 * step. The init block sizes the container, applies top padding and runs the overridden setupViews
 * before it binds clicks.
 */
package app.onboard.target

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.onboarding.OnboardingStepController
import density.DensityUtils
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPracticeEfficientBinding
import com.rendalor.cn.model.bean.ObLocalBean

class PracticeEfficientPage(
    private val context: Context,
    private val binding: ViewPerfectTargetAbInfoPracticeEfficientBinding,
    private val info: ObLocalBean,
    private val listener: OnboardingStepController
): BasePage(context,binding, info, listener) {

    init {
        val containerWidth = if (context.resources.getBoolean(R.bool.isSw600)) {
            // On isSw600 screens the cap here is 525dp, wider than the 480dp cap used by the other
            // option pages in this package.
            DensityUtils.dpToPx(525)
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        val layoutParams = binding.clOptionContainer.layoutParams
        layoutParams.width = containerWidth
        binding.clOptionContainer.layoutParams = layoutParams

        applyTopPadding(binding.clOptionContainer)
        setupViews()
        ClickBinder.bind(
            { v -> handleClick(v) },
            binding.ivPreStep,
            binding.tvOptionNo,
            binding.tvOptionYes,
        )

    }

    override fun getTitle(): String = context.getString(R.string.do_you_want_practice_efficient)

    override fun setupViews() {
        // The base setup runs first, then the image is set. isMale is read only when this method
        // runs, so a later change to it leaves the image as it is.
        super.setupViews()
        // 设置背景图片
        binding.ivPerfectBody.setImageResource(
            if (info.isMale) R.drawable.img_practice_efficient_male
            else R.drawable.img_practice_efficient_female
        )
    }

    fun handleClick(v: View) {
        when (v.id) {
            R.id.iv_pre_step -> listener.onSkip()
            R.id.tv_option_no -> {
                // No is saved as 0 and yes as 1. The value is stored and submitted before
                // onNextClicked.
                savePracticeEfficient(0)
                listener.onNextClicked()
            }
            R.id.tv_option_yes -> {
                savePracticeEfficient(1)
                listener.onNextClicked()
            }
        }
    }

    fun savePracticeEfficient(efficient: Int) {
        info.practiceEfficient = efficient
        submitAnswer()
    }

    override fun getValueText(): String {
        // Any value other than 1 is shown as 否.
        return if (info.practiceEfficient == 1) "是" else "否"
    }
}

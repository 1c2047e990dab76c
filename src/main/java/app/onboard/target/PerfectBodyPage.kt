/*
 * Asks a yes-or-no question about the user's ideal body. Tapping an option stores 1 or 0 in the
 * shared ObLocalBean, reports the answer and advances through the controller. setupViews also
 * shows a male or female illustration based on the bean. Init sizes and pads the option container
 * and calls setupViews immediately.
 */
package app.onboard.target

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.onboarding.OnboardingStepController
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPerfectBodyBinding
import com.rendalor.cn.model.bean.ObLocalBean
import density.DensityUtils
import click.ClickBinder

class PerfectBodyPage(private val context: Context, private val binding: ViewPerfectTargetAbInfoPerfectBodyBinding, private val info: ObLocalBean, private val listener: OnboardingStepController) : BasePage(context, binding, info, listener) {

    override fun getTitle(): String =
        context.getString(R.string.do_you_hope_perfect_body)
    override fun getValueText(): String {
            // Only 1 reports the first literal; 0 and any other value report the second.
            return if (info.perfectBody == 1) "是" else "否"
        }

    init {
        val layoutParams = binding.clOptionContainer.layoutParams
        layoutParams.width = if (context.resources.getBoolean(R.bool.isSw600)) DensityUtils.dp2px(525) else ConstraintLayout.LayoutParams.MATCH_PARENT
        binding.clOptionContainer.layoutParams = layoutParams
        applyTopPadding(binding.clOptionContainer)
        setupViews()

        ClickBinder.bind({ view ->
            when (view.id) {
                R.id.iv_pre_step -> {
                    listener.onSkip()
                }
                R.id.tv_option_no -> {
                    selectPerfectBody(0)
                    listener.onNextClicked()
                }
                R.id.tv_option_yes -> {
                    selectPerfectBody(1)
                    listener.onNextClicked()

                }

            }
        }, binding.ivPreStep, binding.tvOptionNo, binding.tvOptionYes)
    }

    /**
     * The value is written before submitAnswer, because getValueText reads it back from info.
     */
    fun selectPerfectBody(value: Int) {
        info.perfectBody = value
        submitAnswer()
    }

    /**
     * Runs the base progress-bar update first. It then picks the illustration from info.isMale as
     * it stands when the method is called.
     */
    override fun setupViews() {
        super.setupViews()
        binding.ivPerfectBody.setImageResource(if (info.isMale) R.drawable.img_perfect_body_male else R.drawable.img_perfect_body_female)
    }
}

/*
 * Asks whether the user has trouble with insomnia and stores a yes/no answer as 1 or 0 in
 * info.haveInsomnia. Init sizes the option container, runs setupViews for the gender-specific
 * picture and sends clicks on the previous-step image and the two option rows to onOptionClick. An
 * answer click sets the code, restyles both rows, submits the answer and then advances.
 */
package app.onboard.target

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import click.ClickBinder
import app.onboarding.OnboardingStepController
import density.DensityUtils
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoInsomniaBinding
import com.rendalor.cn.model.bean.ObLocalBean

class InsomniaItem(
    val context: Context,
    val binding: ViewPerfectTargetAbInfoInsomniaBinding,
    val info: ObLocalBean,
    val listener: OnboardingStepController
) : BasePage(context, binding, info, listener) {

    init {
        val layoutParams = binding.llOptionContainer.layoutParams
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
            binding.haveOption,
            binding.haveNotOption
        )
    }

    private fun onOptionClick(view: View) {
        when (view.id) {
            R.id.iv_pre_step -> listener.onSkip()
            // Have maps to 1 and have-not maps to 0; these are the only two codes this page
            // writes.
            R.id.ll_option_have -> {
                selectInsomnia(1)
                listener.onNextClicked()
            }
            R.id.ll_option_have_not -> {
                selectInsomnia(0)
                listener.onNextClicked()
            }
        }
    }

    override fun getTitle(): String = context.getString(R.string.do_you_have_problems_with_insomnia)

    override fun setupViews() {
        super.setupViews()
        binding.practiceTimeImage.setImageResource(
            if (info.isMale) {
                R.drawable.img_insomnia_male
            } else {
                R.drawable.img_insomnia_female
            }
        )
    }

    override fun getValueText(): String {
        // Only exactly 1 reads as have; 0 and any other stored value show the have-not text.
        return if (info.haveInsomnia == 1) {
            context.getString(R.string.have)
        } else {
            context.getString(R.string.have_not)
        }
    }

    private fun selectInsomnia(insomnia: Int) {
        info.haveInsomnia = insomnia
        // Exactly one of the two rows is highlighted for either code this page writes.
        setSelectedStyle(binding.haveOption, insomnia == 1)
        setSelectedStyle(binding.haveNotOption, insomnia == 0)
        submitAnswer()
    }
}

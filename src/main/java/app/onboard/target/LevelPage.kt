/*
 * Asks for the user's yoga level using four tappable rows. Tapping a row stores its level in the
 * shared ObLocalBean, restyles every row so only the tapped one looks selected, reports the
 * answer, and then asks the controller for the next step. The back button calls onSkip instead.
 * Init sizes and pads the option container, then calls setupViews so the progress bar is filled in
 * as soon as the page is built.
 */
package app.onboard.target

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.onboarding.OnboardingStepController
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoLevelBinding
import com.rendalor.cn.model.bean.ObLocalBean
import density.DensityUtils
import click.ClickBinder

class LevelPage(private val context: Context, private val binding: ViewPerfectTargetAbInfoLevelBinding, private val info: ObLocalBean, private val listener: OnboardingStepController) : BasePage(context, binding, info, listener) {

    override fun getTitle(): String =
        context.getString(R.string.your_yoga_level)
    override fun getValueText(): String {
            // Levels 1 to 3 map to their titles. Level 0, which the cl_new row stores, and any
            // other value fall back to the "new" title.
            return when (info.level) {
                1 -> context.getString(R.string.your_yoga_level_early_title)
                2 -> context.getString(R.string.your_yoga_level_middle_title)
                3 -> context.getString(R.string.your_yoga_level_high_title)
                else -> context.getString(R.string.your_yoga_level_new_title)
            }
        }

    init {
        val layoutParams = binding.llOptionContainer.layoutParams
        layoutParams.width = if (context.resources.getBoolean(R.bool.isSw600)) {
            DensityUtils.dp2px(480)
        } else {
            ConstraintLayout.LayoutParams.MATCH_PARENT
        }
        binding.llOptionContainer.layoutParams = layoutParams
        applyTopPadding(binding.llOptionContainer)
        setupViews()

        // A single handler serves all five views and branches on the clicked view's id.
        ClickBinder.bind({ view ->
            when (view.id) {
                R.id.iv_pre_step -> {
                    listener.onSkip()
                }
                R.id.cl_new -> {
                    selectLevel(0)
                    // The level is stored and reported before the controller advances, so the
                    // answer is recorded for this page.
                    listener.onNextClicked()
                }
                R.id.cl_early -> {
                    selectLevel(1)
                    listener.onNextClicked()
                }
                R.id.cl_middle -> {
                    selectLevel(2)
                    listener.onNextClicked()
                }
                R.id.cl_high -> {
                    selectLevel(3)
                    listener.onNextClicked()
                }
            }
        }, binding.ivPreStep, binding.clNew, binding.clEarly, binding.clMiddle, binding.clHigh)
    }

    /**
     * Expects level 0 to 3. Any other value leaves every row unselected but is still stored and
     * reported. For example, selectLevel(2) stores 2, highlights only clMiddle and reports the
     * middle title.
     */
    fun selectLevel(level: Int) {
        info.level = level
        setSelectedStyle(binding.clNew, level == 0)
        setSelectedStyle(binding.clEarly, level == 1)
        setSelectedStyle(binding.clMiddle, level == 2)
        setSelectedStyle(binding.clHigh, level == 3)
        // Must follow the assignment above, because getValueText reads info.level.
        submitAnswer()
    }
}

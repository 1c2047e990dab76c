/*
 * Lets the user pick a height in centimetres from a non-cyclic wheel of 191 entries, 60 through
 * 250, and echoes the choice in valueText. Every change goes through applyHeight, which keeps
 * info.height, selectedHeight and the label in step. selectedHeight starts at -1 to mark that no
 * height has been applied, so setupViews sets a sex-based default only once. Wheel moves never
 * submit. Only the next button calls submitAnswer and then advances, and the back image skips.
 */
package app.onboard.target

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoHeightBinding
import com.rendalor.cn.model.bean.ObLocalBean
import app.onboarding.OnboardingStepController
import click.ClickBinder
import com.contrarywind.adapter.ArrayWheelAdapter
import density.DensityUtils

/**
 * 身高
 */
internal class HeightOption(
    private val context: Context,
    private val binding: ViewPerfectTargetAbInfoHeightBinding,
    private val info: ObLocalBean,
    private val listener: OnboardingStepController
) : BasePage(context, binding, info, listener) {

    /**
     * -1 means nothing has been applied yet. Real heights are at least 60, so the marker cannot
     * collide with one.
     */
    private var selectedHeight: Int = -1

    init {
        val optionContainerParams = binding.optionContainer.layoutParams
        // Fixed at 480 dp on isSw600 screens, full width otherwise.
        optionContainerParams.width =
            if (context.resources.getBoolean(R.bool.isSw600)) DensityUtils.dpToPx(480) else ViewGroup.LayoutParams.MATCH_PARENT
        binding.optionContainer.layoutParams = optionContainerParams
        // The adapter must be in place before setupViews sets currentItem, because the index only
        // has meaning against this list.
        setupWheel()
        ClickBinder.bind(
            { view -> onClick(view) },
            binding.previousStepImage,
            binding.nextOptionText
        )
    }

    override fun setupViews() {
        super.setupViews()
        // Skipped once a height exists, so coming back to the page keeps the earlier pick.
        if (selectedHeight == -1) {
            // Index = height − 60, so index 110 is 170 cm and index 100 is 160 cm, which matches
            // the value set on the next line.
            binding.optionWheel.currentItem = if (info.isMale) 110 else 100
            selectedHeight = if (info.isMale) 170 else 160
            // Called directly so that info and the label agree without relying on the wheel's
            // listener.
            applyHeight(selectedHeight)
        }
    }

    override fun getTitle() = context.getString(R.string.select_your_height)

    override fun getValueText(): String {
        // Reads info.height, so 170 gives "170cm". The unit is added here and not in the label.
        return info.height.toString() + "cm"
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.tv_next_option -> {
                submitAnswer()
                listener.onNextClicked()
            }

            R.id.iv_pre_step -> listener.onSkip()
        }
    }

    private fun setupWheel() {
        val heights = ArrayList<String>()
        // The inclusive range yields 191 strings, and position i holds height 60 + i.
        for (height in 60..250) {
            heights.add(height.toString())
        }
        val wheelAdapter = ArrayWheelAdapter<String>(heights)
        binding.optionWheel.adapter = wheelAdapter
        binding.optionWheel.setCyclic(false)
        binding.optionWheel.setIsOptions(true)
        binding.optionWheel.setTextSize(24F)
        binding.optionWheel.setVisibleCount(7)
        binding.optionWheel.setLineSpacingMultiplier(1.8f)
        binding.optionWheel.setTextColorCenter(context.resources.getColor(R.color.cn_textview_theme_color))
        binding.optionWheel.setTextColorOut(context.resources.getColor(R.color.cn_textview_theme_color))
        binding.optionWheel.setOnItemSelectedListener { index ->
            if (index >= 0 && index < heights.size) {
                try {
                    val height = heights[index].toInt()
                    applyHeight(height)
                } catch (ignored: NumberFormatException) {
                }
            }
        }
    }

    private fun applyHeight(height: Int) {
        info.height = height
        selectedHeight = height
        binding.valueText.text = height.toString()
    }
}

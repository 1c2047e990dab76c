/*
 * Lets the user pick a target weight from a wheel that runs from 14 kg up to the stored current
 * weight. Each setupViews call runs refreshWheel, which rebuilds the options from the current
 * weight and moves the wheel to the stored target if it is in range. setTargetWeight stores the
 * choice and shows how many kilograms would be lost. The next button reports and advances.
 */
package app.onboard.target

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.onboarding.OnboardingStepController
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoWeightTargetBinding
import com.rendalor.cn.model.bean.ObLocalBean
import density.DensityUtils
import click.ClickBinder
import com.contrarywind.adapter.ArrayWheelAdapter
import java.util.Locale

class WeightTargetPage(private val context: Context, private val binding: ViewPerfectTargetAbInfoWeightTargetBinding, private val info: ObLocalBean, private val listener: OnboardingStepController) : BasePage(context, binding, info, listener) {

    override fun getTitle(): String =
        context.getString(R.string.select_your_weight_target)
    override fun getValueText(): String =
        "${info.weightTarget}kg"

    /**
     * Holds the last target applied through setTargetWeight, or -1 before any.
     */
    var selectedTarget = -1
    /**
     * The option list behind the wheel. The selection listener reads it, and refreshWheel refills
     * it in place.
     */
    val values = ArrayList<String>()

    init {
        val layoutParams = binding.llOptionContainer.layoutParams
        layoutParams.width = if (context.resources.getBoolean(R.bool.isSw600)) {
            DensityUtils.dp2px(480)
        } else {
            ConstraintLayout.LayoutParams.MATCH_PARENT
        }
        binding.llOptionContainer.layoutParams = layoutParams
        
        initWheel()
        ClickBinder.bind({ view ->
            when (view.id) {
                R.id.iv_pre_step -> {
                    listener.onSkip()
                }
                R.id.tv_next_option -> {
                    submitAnswer()
                    listener.onNextClicked()
                }
            }
        }, binding.ivPreStep, binding.tvNextOption)
    }

    override fun setupViews() {
        super.setupViews()
        refreshWheel()
    }

    fun initWheel() {
        // The list is still empty here, so the wheel has no options until refreshWheel fills it.
        val adapter = ArrayWheelAdapter(values)
        binding.optionWheel.adapter = adapter
        binding.optionWheel.setCyclic(false)
        binding.optionWheel.setIsOptions(true)
        binding.optionWheel.setTextSize(24f)
        binding.optionWheel.setVisibleCount(7)
        binding.optionWheel.setLineSpacingMultiplier(1.8f)
        binding.optionWheel.setTextColorCenter(context.resources.getColor(R.color.cn_textview_theme_color))
        binding.optionWheel.setTextColorOut(context.resources.getColor(R.color.cn_textview_theme_color))
        binding.optionWheel.setOnItemSelectedListener {
            // Indices outside the current options are ignored, and a parse failure leaves the
            // target unchanged.
            if (it >= 0 && it < values.size) {
                try {
                    val selectedWeight = values[it].toInt()
                    setTargetWeight(selectedWeight)
                } catch (e: NumberFormatException) {
                }
            }


        }
    }

    /**
     * The loss text appears only when the target is strictly below the current weight. For
     * example, current 65 and target 60 formats 5 into the string. An equal target hides the text.
     */
    fun setTargetWeight(weight: Int) {
        info.weightTarget = weight
        selectedTarget = weight
        binding.tvValue.text = weight.toString()
        if (weight < info.weightCurrent) {
            binding.weightLossText.visibility = View.VISIBLE
            // A fixed locale keeps the number formatting the same whatever the device locale is.
            binding.weightLossText.text = String.format(Locale.CHINA,context.getString(R.string.weight_loss_kg), info.weightCurrent - weight)
        } else {
            binding.weightLossText.visibility = View.GONE
        }
    }

    fun refreshWheel() {
        // Target options run from 14 up to the current weight
        val values = (14..info.weightCurrent).map { it.toString() }
        // Stays -1 when the stored target is not among the options. With current 65 and target 60
        // the match is index 46.
        var selectedIndex = -1
        values.forEachIndexed { index, value ->
            if (TextUtils.equals(info.weightTarget.toString(), value)) {
                selectedIndex = index
            }
        }
        // The shared list is refilled rather than replaced, so the selection listener's bounds
        // check and lookups use the new options.
        this.values.clear()
        this.values.addAll(values)
        // A fresh adapter over the refilled list makes the wheel show the new contents.
        binding.optionWheel.adapter = ArrayWheelAdapter(this.values)
        val layoutParams = binding.optionWheel.layoutParams
        layoutParams.height = DensityUtils.dp2px(180)
        binding.optionWheel.layoutParams = layoutParams

        // A target outside 14 to the current weight leaves the wheel position and text as they
        // were. The default target of current minus 5 is in range whenever the current weight is
        // 19 or more; 19 gives target 14 at index 0.
        if (selectedIndex != -1 && selectedIndex < values.size) {
            binding.optionWheel.currentItem = selectedIndex
            // Updates the value text and the loss label directly for the restored target.
            setTargetWeight(info.weightTarget)
        }
    }
}

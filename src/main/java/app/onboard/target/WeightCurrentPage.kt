/*
 * Lets the user pick a current weight in kilograms from a wheel of 19 to 150. Each wheel selection
 * goes through setCurrentWeight, which stores the weight, resets the target weight and updates the
 * value text. The next button only reports the answer and advances. The private currentWeight
 * starts at -1, meaning nothing has been picked yet, so only the first setupViews call applies the
 * gender default.
 */
package app.onboard.target

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.onboarding.OnboardingStepController
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoWeightCurrentBinding
import com.rendalor.cn.model.bean.ObLocalBean
import density.DensityUtils
import click.ClickBinder
import com.contrarywind.adapter.ArrayWheelAdapter

class WeightCurrentPage(private val context: Context, private val binding: ViewPerfectTargetAbInfoWeightCurrentBinding, private val info: ObLocalBean, private val listener: OnboardingStepController) : BasePage(context, binding, info, listener) {

    override fun getTitle(): String =
        context.getString(R.string.select_your_weight_current)
    override fun getValueText(): String =
        "${info.weightCurrent}kg"

    /**
     * -1 means no weight has been applied yet; setCurrentWeight replaces it.
     */
    private var currentWeight = -1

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
        if (currentWeight == -1) {
            // Index i holds weight 19+i, so index 46 is 65 and index 31 is 50. This index must
            // match the weight passed on the next line.
            binding.optionWheel.currentItem = if (info.isMale) 46 else 31
            setCurrentWeight(if (info.isMale) 65 else 50)
        }
    }

    fun initWheel() {
        // Holds 132 entries. Index 0 is "19" and index 131 is "150".
        val weightList = (19..150).map { it.toString() }
        val adapter = ArrayWheelAdapter(weightList)
        binding.optionWheel.adapter = adapter
        binding.optionWheel.setCyclic(false)
        binding.optionWheel.setIsOptions(true)
        binding.optionWheel.setTextSize(24f)
        binding.optionWheel.setVisibleCount(7)
        binding.optionWheel.setLineSpacingMultiplier(1.8f)
        binding.optionWheel.setTextColorCenter(context.resources.getColor(R.color.cn_textview_theme_color))
        binding.optionWheel.setTextColorOut(context.resources.getColor(R.color.cn_textview_theme_color))
        binding.optionWheel.setOnItemSelectedListener { index ->
            if (index in weightList.indices) {
                try {
                    val selectedWeight = weightList[index].toInt()
                    setCurrentWeight(selectedWeight)
                } catch (e: NumberFormatException) {
                }
            }

        }
    }

    /**
     * Every change of the current weight also overwrites any target chosen earlier; for example,
     * 65 sets the target to 60. Setting currentWeight here stops setupViews from reapplying the
     * default.
     */
    fun setCurrentWeight(weight: Int) {
        info.weightCurrent = weight
        // The target weight defaults to five below the current weight
        info.weightTarget = weight - 5
        currentWeight = weight
        binding.tvValue.text = weight.toString()
    }
}

/*
 * Runs the onboarding step where the user picks an age from a wheel running from 8 to 100. Every
 * wheel selection goes through setAge, which keeps the shared ObLocalBean, the local field and the
 * large value label in step. The next button submits the answer through BasePage and then asks the
 * OnboardingStepController to advance, while the back icon calls onSkip. getTitle and getValueText
 * give the controller a heading and a summary such as "30岁".
 */
package app.onboard.target

import android.content.Context
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoAgeBinding
import com.rendalor.cn.model.bean.ObLocalBean
import app.onboarding.OnboardingStepController
import com.contrarywind.adapter.ArrayWheelAdapter
import click.ClickBinder
import density.DensityUtils

/**
 * 年龄选择步骤，可选 8 ~ 100 岁，默认 30 岁
 */
internal class AgeStep(
    private val context: Context,
    private val binding: ViewPerfectTargetAbInfoAgeBinding,
    private val info: ObLocalBean,
    private val listener: OnboardingStepController
) : BasePage(context, binding, info, listener){
    /**
     * Starts at 30 and is written into info.age during init, so any earlier info.age is replaced
     * when the step is built.
     */
    private var age = 30

    init {
        val layoutParams = binding.optionContainer.layoutParams
        // On layouts where R.bool.isSw600 is true the options are held to 480 dp wide; otherwise
        // they fill the parent.
        layoutParams.width = if (context.resources.getBoolean(R.bool.isSw600)) DensityUtils.dp(480) else ViewGroup.LayoutParams.MATCH_PARENT
        binding.optionContainer.layoutParams = layoutParams
        initWheel()
        // Index 22 is age 30, because the wheel's first entry is 8 (8 + 22 = 30); changing the
        // range or the default means changing this index too.
        binding.optionWheel.currentItem = 22
        setAge(age)

        ClickBinder.onSingleClick(
            { view ->
                when (view.id) {
                    R.id.iv_pre_step -> listener.onSkip()

                    R.id.tv_next_option -> {
                        // submitAnswer runs before onNextClicked, so the age is recorded before
                        // the controller moves on.
                        submitAnswer()
                        listener.onNextClicked()
                    }

                    else -> {
                    }
                }
            },
            binding.preStepIcon,
            binding.nextOptionText
        )
    }
    /**
     * 初始化滚轮控件：设置数据源、样式与选中监听
     */
    private fun initWheel() {
        val displayValues = ArrayList<String>()
        for (i in 8..100) {
            displayValues.add(i.toString())
        }
        binding.optionWheel.apply {
            setAdapter(ArrayWheelAdapter(displayValues))
            setCyclic(false)
            setIsOptions(true)
            setTextSize(24f)
            setVisibleCount(7)
            setLineSpacingMultiplier(1.8f)
            setTextColorCenter(this@AgeStep.context.resources.getColor(R.color.cn_textview_theme_color))
            setTextColorOut(this@AgeStep.context.resources.getColor(R.color.cn_textview_theme_color))
            setOnItemSelectedListener { index ->
                if (index >= 0 && index < displayValues.size) {
                    try {
                        val selectedAge = displayValues[index].toInt()
                        setAge(selectedAge)
                    } catch (_: NumberFormatException) {
                    }
                }
            }
        }
    }

    /**
     * 记录并展示当前年龄值
     */
    private fun setAge(value: Int) {
        info.age = value
        age = value
        binding.valueText.text = value.toString()
    }

    /**
     * 页面标题
     */
    override fun getTitle(): String {
        return context.getString(R.string.select_your_age)
    }

    /**
     * 当前选中的核心内容
     */
    override fun getValueText(): String {
        return info.age.toString() + "岁"
    }
}

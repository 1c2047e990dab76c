/*
 * Shows a question's numeric interval as wheel-picker labels and reports the picked label when
 * Next is clicked. The wheel is built lazily from refresh through setupWheel, and only while
 * pickerValues is empty. Each wheel pick, and the default pick, goes through selectPickerValue,
 * which leaves one reused option bean as the only element of selectedValues. The Next handler
 * forwards that bean to the listener and stores its parsed value as viewModel.durationDays.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.viewholder

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Vibrator
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9AgeSelectBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.ui.sign.onboarding.ob9.ObViewModel
import com.contrarywind.adapter.ArrayWheelAdapter
import f3.Ob9QuestionViewHolder
import app.util3.CommonUtil
import click.ClickBinder
import app.onboarding.OnboardingListener
import color.ColorCompatUtils

class Ob9AgeSelectViewHolder(
    private val viewModel: ObViewModel,
    context: Context,
    binding: ViewOb9AgeSelectBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9AgeSelectBinding>(
    context, binding, question,
    listener, questionValueSet, holderType
) {
    /**
     * Wall-clock time of the last haptic tick, in milliseconds, which onTouchVibrate compares
     * against to throttle ticks.
     */
    private var lastVibrateTime: Long = 0
    /**
     * One bean is reused for every pick: selectPickerValue overwrites its value and re-adds it to
     * selectedValues.
     */
    private val mObQuestionOptionBean by lazy {
        ObQuestionOptionBean()
    }
    private var vibrator: Vibrator?
    private val pickerValues: MutableList<String> = mutableListOf()

    init {

        questionItem.checkbox = false

        mBinding.tvSelectorNext.isClickable = true
        // The handler reads selectedValues.first(), so a value must already be picked before Next
        // is clicked, either by the default pick in setupWheel or by scrolling the wheel.
        ClickBinder.setOnClickListener({
            val singleBean = selectedValues.first()
            listener.onOptionSelected(singleBean)
            viewModel.durationDays = CommonUtil.parseIntSafe(singleBean.value)
        }, mBinding.tvSelectorNext)


        setupNextButton()
        updateBackground()
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * Clearing pickerValues when nothing is selected makes setupWheel rebuild the wheel and
     * reapply the default. If a selection exists, setupWheel returns at once and the wheel stays
     * as it is.
     */
    override fun refresh() {
        super.refresh()
        if (selectedValues.isNullOrEmpty()) {
            pickerValues.clear()
        }
        setupWheel()
    }

    /**
     * Vibrates for 20 ms at most once per 120 ms. For example, touches at 0, 50 and 130 ms tick
     * only at 0 and 130.
     */
    private fun onTouchVibrate(event: MotionEvent) {
        if (System.currentTimeMillis() - lastVibrateTime > 120) {
            vibrator?.vibrate(20)
            lastVibrateTime = System.currentTimeMillis()
        }
    }

    private fun updateBackground() {
        val bg = mBinding.tvSelectorNext.background
        if (bg is GradientDrawable) {
            bg.setColor(ColorCompatUtils.getColor(context, R.color.color_6C60FE))
            mBinding.tvSelectorNext.background = bg
        }
    }

    private fun setupWheel() {
        if (pickerValues.isNotEmpty()) return
        val rule = question.interval
        val min = rule.getMinValue()
        val max = rule.getMaxValue()
        val defaultValue = rule.getDefaultValue()
        val step: Float = rule.getGap()

        // defaultPos ends as the number of labels not above the default, minus one. With min 18,
        // max 20, step 1 and default 19, the labels are 18, 19, 20 and defaultPos is 1. A step
        // below 1 keeps decimals, such as 18.0 and 18.5, and a default below min leaves -1.
        var defaultPos = -1
        var current = min
        while (current <= max) {
            pickerValues.add(if (step >= 1) current.toInt().toString() else current.toString())
            if (current <= defaultValue) defaultPos++
            current += step
        }

        val adapter = ArrayWheelAdapter(ArrayList(pickerValues))

        val wheelView = mBinding.wvOption
        wheelView.setAdapter(adapter)
        wheelView.setCyclic(false)
        wheelView.setIsOptions(true)

        // When the isSw600 resource flag is set, the text size is 67 instead of 48 and the line
        // spacing is 1.4 instead of 1.8.
        wheelView.setTextSize(if (context.resources.getBoolean(R.bool.isSw600)) 67f else 48f)

        wheelView.setLabel(rule.unit)


        wheelView.setMaxTextHeight(context.resources.getDimension(R.dimen.ob_9_48).toInt())
        wheelView.setDividerColor(ContextCompat.getColor(context, R.color.cn_white_base_color))
        wheelView.setVisibleCount(9)

        wheelView.setLabelPadding(context.resources.getDimension(R.dimen.ob_9_10))
        val paint = Paint()
        paint.setTextSize(context.resources.getDimension(R.dimen.ob_9_16))
        paint.setFakeBoldText(true)
        paint.setColor(ColorCompatUtils.getColor(context, R.color.color_333333))
        wheelView.setLabelPaint(paint)


        wheelView.setLineSpacingMultiplier(if (context.resources.getBoolean(R.bool.isSw600)) 1.4f else 1.8f)
        wheelView.setTextColorCenter(
            ColorCompatUtils.getColor(
                context,
                R.color.cn_textview_theme_color
            ), true
        )
        wheelView.setTextColorOut(ColorCompatUtils.getColor(context, R.color.color_40_333333), true)


        wheelView.setOnItemSelectedListener { index -> selectPickerValue(index) }
        wheelView.setUserTouchListener { event -> onTouchVibrate(event) }

        val layoutParams = wheelView.layoutParams
        layoutParams.height = context.resources.getDimension(R.dimen.ob_9_336).toInt()
        wheelView.layoutParams = layoutParams

        // The default is picked only for an unanswered question whose default index lies inside
        // the list. Otherwise nothing is selected until the user scrolls.
        if (!answered && defaultPos in 0..<pickerValues.size) {
            wheelView.setCurrentItem(defaultPos)
            selectPickerValue(defaultPos)
        }
    }

    private fun selectPickerValue(index: Int) {
        // Out-of-range indexes are ignored, keeping the previous pick.
        if (index in 0 until pickerValues.size) {
            selectedValues.clear()
            mObQuestionOptionBean.value = pickerValues[index]
            selectedValues.add(mObQuestionOptionBean)
        }
    }

}

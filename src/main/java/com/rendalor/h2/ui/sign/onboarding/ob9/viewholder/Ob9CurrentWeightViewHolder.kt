/*
 * Asks for current weight on a horizontal ruler and shows the matching BMI, its band and a bubble
 * positioned along a BMI scale. The first `setupViews` (answer set empty) sets the ruler's range
 * and attaches scroll and touch listeners. After that, each scroll replaces the single answer with
 * the shared `optionBean` and redraws the BMI. A later `setupViews` only redraws from the saved
 * answer. Touches trigger short vibrations throttled by `lastVibrateTime`. The next button passes
 * the answer on and derives `viewModel.percentLimit` and `viewModel.threshold` from it; the BMI
 * uses `viewModel.selection` as height.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.viewholder

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9CurrentWeightBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.ui.sign.onboarding.ob9.ObViewModel
import com.rendalor.plugin.droidassist.PrivacyApiTransform
import color.ColorCompatUtils
import app.onboarding.OnboardingListener
import app.util3.CommonUtil
import f3.Ob9QuestionViewHolder
import kotlin.math.roundToInt

class Ob9CurrentWeightViewHolder(
    private val viewModel: ObViewModel,
    context: Context,
    binding: ViewOb9CurrentWeightBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9CurrentWeightBinding>(context, binding, question, listener, questionValueSet, holderType) {

    /**
     * Reused for every scroll value, so the answer set holds at most this one object.
     */
    val optionBean by lazy { ObQuestionOptionBean() }

    private var vibrator: Vibrator? = null
    /**
     * Time of the last vibration, used to throttle feedback to one pulse per 120 ms.
     */
    private var lastVibrateTime: Long = 0

    init {
        initView()
    }

    private fun initView() {
        questionItem.checkbox = false
        binding.selectorNext.isClickable = true
        ClickBinder.bindClick(::onNextClick, binding.selectorNext)
        setupNextButton()
        applyTintBackground()
        
        // 初始化刻度尺
        binding.horRuler.setScreenWidth(CommonUtil.getDisplayWidth())
        vibrator = PrivacyApiTransform.getSystemService(
            "com.rendalor.h2.ui.sign.onboarding.ob9.viewholder.Ob9CurrentWeightViewHolder.initView()",
            context,
            "vibrator"
        ) as Vibrator
        
        // 添加padding
        addNextStepPadding(binding.container2, true)
    }
    
    fun clearScrollListener() {
        // Without a listener, ruler scrolling no longer rewrites the answer or the BMI display.
        binding.horRuler.setOnScrollListener(null)
    }
    
    private fun onScrollChanged(value: Int) {
        // Cleared first so only the latest ruler value remains as the answer.
        questionValueSet.clear()
        optionBean.apply {
            this.value = value.toString()
            questionValueSet.add(this)
        }
        updateBmiDisplay(value)
    }
    
    private fun onUserTouch(event: MotionEvent) {
        // Touches within 120 ms of the last pulse are ignored; otherwise a 20 ms vibration fires
        // and restarts the window.
        if (System.currentTimeMillis() - lastVibrateTime > 120) {
            vibrator?.vibrate(20)
            lastVibrateTime = System.currentTimeMillis()
        }
    }
    
    private fun updateBmiDisplay(progress: Int) {
        // Height is `selection` over 100 at two decimals, so 170 becomes 1.70; the BMI comes from
        // that height and the ruler value at one decimal and is clamped to at least 0.
        val height = CommonUtil.divideInts(viewModel.selection, 100, 2)
        val bmi = CommonUtil.divideBySquare(height, progress.toFloat(), 1).coerceAtLeast(0f)

        binding.currentWeightNum.text = progress.toString()
        val bg = binding.currentBmi.background
        // Bands: below 18.5 is low, 18.5 through 22.0 inclusive is normal, and anything above,
        // such as 22.1, is high.
        when {
            bmi < 18.5f -> {
                binding.tvBmiDes.text = context.getString(R.string.your_BMI_low)
                binding.tvBmiHint.text = context.getString(R.string.your_BMI_hint_low)
                binding.tvBmiDes.setTextColor(
                    ColorCompatUtils.getColor(
                        context,
                        R.color.color_836DFE
                    )
                )
                binding.ivBmiDesArrows.setImageResource(R.drawable.ic_arrows_low)
                binding.ivBmiDesArrows.visibility = View.VISIBLE
                if (bg is GradientDrawable) {
                    bg.setColor(ColorCompatUtils.getColor(context, R.color.color_836DFE))
                }
                binding.ivBmiArrows.setImageResource(R.drawable.ic_arrows_blue)
            }
            bmi in 18.5f..22.0f -> {
                binding.tvBmiDes.setTextColor(
                    ColorCompatUtils.getColor(
                        context,
                        R.color.color_32D178
                    )
                )
                binding.tvBmiDes.text = context.getString(R.string.your_BMI_normal)
                binding.tvBmiHint.text = context.getString(R.string.your_BMI_hint_normal)
                binding.ivBmiDesArrows.visibility = View.INVISIBLE
                binding.ivBmiArrows.setImageResource(R.drawable.ic_arrows_gren)
                if (bg is GradientDrawable) {
                    bg.setColor(ColorCompatUtils.getColor(context, R.color.color_32D178))
                }
            }
            else -> {
                binding.tvBmiDes.setTextColor(
                    ColorCompatUtils.getColor(
                        context,
                        R.color.color_F56141
                    )
                )
                binding.tvBmiDes.text = context.getString(R.string.your_BMI_high)
                binding.tvBmiHint.text = context.getString(R.string.your_BMI_hint_high)
                binding.ivBmiDesArrows.setImageResource(R.drawable.ic_arrows_high)
                binding.ivBmiDesArrows.visibility = View.VISIBLE
                binding.ivBmiArrows.setImageResource(R.drawable.ic_arrows_red)
                if (bg is GradientDrawable) {
                    bg.setColor(ColorCompatUtils.getColor(context, R.color.color_F56141))
                }
            }
        }
        updateIndicatorPosition(bmi)
    }
    
    private fun updateIndicatorPosition(bmi: Float) {
        binding.currentBmi.text = bmi.toString()
        val screenWidth = CommonUtil.getDisplayWidth()
        val padding = context.resources.getDimension(R.dimen.ob_9_48)
        // Maps BMI 6.7..36.7 onto 0..1 across a span of 30, clamping outside values; for example,
        // BMI 21.7 gives about 15/30 = 0.5.
        val progressOffset: Float = when {
            bmi <= 6.7f -> 0f
            bmi >= 36.7f -> 1f
            else -> CommonUtil.divideScaled(bmi - 6.7f, 30f, 2)
        }
        // Usable track width: the screen minus the padding on both sides.
        val max = screenWidth - padding * 2
        val margin = context.resources.getDimension(R.dimen.ob_9_20)
        val doctorWidth = context.resources.getDimension(R.dimen.ob_9_28)
        val bmiWidth = context.resources.getDimension(R.dimen.ob_9_46)
        
        val layoutParams = binding.llCurrentBmi.layoutParams as ConstraintLayout.LayoutParams
        // Only the start margin changes: the fraction of the track, plus the fixed margin and the
        // `doctorWidth`, minus half the bubble width, so the bubble's middle sits on that point.
        layoutParams.setMargins((max * progressOffset + (margin + doctorWidth - bmiWidth / 2)).roundToInt(), layoutParams.topMargin, layoutParams.marginEnd, layoutParams.bottomMargin)
        binding.llCurrentBmi.layoutParams = layoutParams
    }

    private fun onNextClick(view: View) {
        listener.onOptionSelected(questionValueSet.first())
        // `first()` throws on an empty set. `percentLimit` takes the chosen weight, and the
        // threshold is 5 below it but not under the interval minimum; for example, weight 60 with
        // minimum 40 gives 55, and weight 42 gives 40.
        viewModel.percentLimit = CommonUtil.parseIntSafe(questionValueSet.first().value)
        val interval = question.interval
        viewModel.threshold = (
            (viewModel.percentLimit - 5).coerceAtLeast(
                CommonUtil.parseIntSafe(interval.minValue)
            )
        )
    }

    override fun setupViews() {
        super.setupViews()
        // An empty set means a first display, so the ruler is configured here; a filled set keeps
        // the listeners attached earlier and only redraws the BMI.
        if (questionValueSet.isEmpty()) {
            val interval = question.interval
            // 设置范围
            binding.horRuler.setMax(CommonUtil.parseIntSafe(interval.maxValue))
            binding.horRuler.setMin(CommonUtil.parseIntSafe(interval.minValue))
            // 设置监听器
            binding.horRuler.setOnScrollListener { value ->
                onScrollChanged(value)
            }
            binding.horRuler.setOnUserTouchListener { event ->
                onUserTouch(event)
            }
            // The default value is applied only to an unanswered question, so an earlier answer's
            // ruler position is not overwritten.
            if (!answered) binding.horRuler.setCurScaleToScale(CommonUtil.parseIntSafe(interval.defaultValue))
        } else {
            updateBmiDisplay(CommonUtil.parseIntSafe(questionValueSet.first().value))
        }
    }
    
    /**
     * 应用按钮背景色
     */
    private fun applyTintBackground() {
        // 只设置背景颜色
        val gradientDrawable = binding.selectorNext.background
        // Tints the existing drawable; a background of any other type keeps its colour.
        if (gradientDrawable is GradientDrawable) {
            gradientDrawable.setColor(ColorCompatUtils.getColor(context, R.color.color_6C60FE))
            binding.selectorNext.background = gradientDrawable
        }
    }
    
}

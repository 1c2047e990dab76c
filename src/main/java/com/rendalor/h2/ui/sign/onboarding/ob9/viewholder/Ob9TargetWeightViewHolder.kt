/*
 * Shows the target-weight ruler for one onboarding question and turns the picked weight into a
 * percentage band with a coloured title, an icon and a hint. initView (run from init) binds the
 * next button, the vibrator and the ruler width, and setupViews then either attaches the ruler
 * listeners or redraws an earlier answer. Each ruler scroll replaces the single entry in
 * selectedValues, stores the weight in viewModel.threshold and redraws through updateWeightUi. The
 * ruler's reference line and the weight label both use viewModel.percentLimit, and every
 * percentage is measured against that value.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.viewholder

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Vibrator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9TargetWeightBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.ui.sign.onboarding.ob9.ObViewModel
import f3.Ob9QuestionViewHolder
import app.util3.CommonUtil
import click.ClickBinder
import app.onboarding.OnboardingListener
import color.ColorCompatUtils
import kotlin.math.abs
import kotlin.math.roundToInt

class Ob9TargetWeightViewHolder(
    private val viewModel: ObViewModel,
    context: Context,
    binding: ViewOb9TargetWeightBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9TargetWeightBinding>(context, binding, question, listener, questionValueSet, holderType) {

    /**
     * Time of the last vibration in epoch milliseconds. It starts at 0, so the first touch always
     * vibrates.
     */
    private var lastVibrateTime = 0L
    /**
     * Stays null until initView fetches the system service, and onUserTouch skips vibrating while
     * it is null.
     */
    private var vibrator: Vibrator? = null

    /**
     * One option object is reused for every scroll. onWeightScrolled rewrites its value instead of
     * adding new objects to selectedValues.
     */
    private val mObQuestionOptionBean : ObQuestionOptionBean by lazy {
        ObQuestionOptionBean()
    }

    init {
        initView()
    }

    override fun setupViews() {
        super.setupViews()
        mBinding.apply {
            // Colours the ruler's comparison line, which is placed at viewModel.percentLimit.
            horRuler.setDiffLineColor(
                ColorCompatUtils.getColor(context, R.color.color_6C60FE_20),
                viewModel.percentLimit
            )
            tvCurrentWeight.text = viewModel.percentLimit.toString()
            // The range and both listeners are attached only when nothing has been chosen yet. On
            // the other path the ruler keeps its earlier setup and only the text is rebuilt from
            // the stored answer.
            if (selectedValues.isEmpty()) {
                horRuler.setMax(CommonUtil.parseIntSafe(question.interval.maxValue))
                horRuler.setMin(CommonUtil.parseIntSafe(question.interval.minValue))
                horRuler.setOnScrollListener(this@Ob9TargetWeightViewHolder::onWeightScrolled)
                horRuler.setOnUserTouchListener(this@Ob9TargetWeightViewHolder::onUserTouch)
                // Both branches move the ruler to viewModel.threshold.
                horRuler.setCurScaleToScale(viewModel.threshold)
            }else{
                selectedValues.run {
                    // Rebuilds the percentage texts from the saved option, so a view that is set
                    // up again shows the answer the user gave before.
                    updateWeightUi(CommonUtil.parseIntSafe(first().value))
                }
                horRuler.setCurScaleToScale(viewModel.threshold)
            }
        }
    }

    /**
     * 监听用户手指滑动，触发震动
     */
    private fun onUserTouch(event: MotionEvent?) {
        // 检查是否已经震动过，避免重复震动
        if (System.currentTimeMillis() - lastVibrateTime > 120) { // 节流阈值
            // Vibrates for 20 ms at most once per 120 ms, so a continuous drag gives short, spaced
            // pulses.
            vibrator?.vibrate(20)
            lastVibrateTime = System.currentTimeMillis()
        }
    }

    /**
     * Called for every ruler step. Clearing the set before adding keeps exactly one option in it,
     * which the next button reads with first().
     */
    private fun onWeightScrolled(weight: Int) {
        selectedValues.clear()
        selectedValues.add(mObQuestionOptionBean.apply {
            value = weight.toString()
        })
        // Saving the weight in the view model lets setupViews put the ruler back at this value
        // later.
        viewModel.threshold = weight
        updateWeightUi(weight)
    }


    /**
     * After this, ruler movement no longer changes selectedValues, viewModel.threshold or the
     * labels.
     */
    fun removeScrollListener() {
        mBinding.horRuler.setOnScrollListener(null)
    }

    /**
     * Picks one of seven text and icon bands from a signed percentage of viewModel.percentLimit. A
     * weight above the limit makes the numerator negative, which selects the gain branch. A weight
     * at or below the limit selects the reduce branch.
     */
    private fun updateWeightUi(currentWeight: Int) {
        val intervalWeight = CommonUtil.parseIntSafe(question.interval.defaultValue)
        // The difference from percentLimit is passed with percentLimit and a scale of 3 to
        // divideScaled, and the result is multiplied by 100. For example, if that call returns the
        // plain quotient, a limit of 60 and a weight of 54 give 0.1, then 10, which falls in the
        // 10..20 band.
        val diff = CommonUtil.divideScaled(viewModel.percentLimit.toFloat() -  currentWeight, viewModel.percentLimit.toFloat(), 3) * 100
        val percent = diff.roundToInt()

        mBinding.apply {
            tvCurrentWeightNum.text = currentWeight.toString()
            // A negative percent can only be -1 or lower after rounding, so abs() here is at least
            // 1 and the three checks below cover every value.
            if (percent < 0) {
                ivTargetTag.setImageResource(R.drawable.ic_gain_arrows)
                val showPercent = abs(percent)
                if (showPercent < 10) {
                    val text = context.getString(R.string.reduce_weight_title_1,"增肌${showPercent}%")
                    val spannableString = SpannableStringBuilder(text).apply {
                        // Only the part of the title from index 8 to the end is coloured. The
                        // colour marks the band: green, purple or red-orange.
                        setSpan(ForegroundColorSpan(ColorCompatUtils.getColor(context, R.color.color_32D178)), 8, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    ivGoodTag.setImageResource(R.drawable.ic_target_weight_ok)
                    tvTargetTitle.text = spannableString
                    tvTargetDes.text = context.getString(R.string.gain_weight_hint_1)
                } else if (showPercent in 10..20) {
                    val text = context.getString(R.string.reduce_weight_title_2,"增肌${showPercent}%")
                    val spannableString = SpannableStringBuilder(text).apply {
                        setSpan(ForegroundColorSpan(ColorCompatUtils.getColor(context, R.color.color_6C60FE)), 8, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    ivGoodTag.setImageResource(R.drawable.ic_target_weight_ok)
                    tvTargetTitle.text = spannableString
                    ivGoodTag.setImageResource(R.drawable.ic_target_weight_good)
                    tvTargetDes.text = context.getString(R.string.gain_weight_hint_2)
                } else if (showPercent > 20) {
                    val text = context.getString(R.string.reduce_weight_title_3,"增肌${showPercent}%")
                    val spannableString = SpannableStringBuilder(text).apply {
                        setSpan(ForegroundColorSpan(ColorCompatUtils.getColor(context, R.color.color_F56141)), 8, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    ivGoodTag.setImageResource(R.drawable.ic_target_weight_great)
                    tvTargetTitle.text = spannableString
                    tvTargetDes.text = context.getString(R.string.gain_weight_hint_3)
                }
            } else {
                ivTargetTag.setImageResource(R.drawable.ic_reduce_arrows)
                // Every percent from 0 upward lands in exactly one arm. 0 and 1..9 share the title
                // and colour but use different hints, 10..20 is the middle band, and anything
                // above 20 falls to else.
                when (percent) {
                    0 -> {
                        val colorSpan = ForegroundColorSpan(ColorCompatUtils.getColor(context, R.color.color_32D178))
                        val text = context.getString(R.string.reduce_weight_title_1,"减重${percent}%")
                        val spannableString = SpannableStringBuilder(text).apply {
                            setSpan(colorSpan, 8, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        ivGoodTag.setImageResource(R.drawable.ic_target_weight_ok)
                        tvTargetTitle.text = spannableString
                        tvTargetDes.text = context.getString(R.string.reduce_weight_hint_0)
                    }

                    in 1..<10 -> {
                        val colorSpan = ForegroundColorSpan(ColorCompatUtils.getColor(context, R.color.color_32D178))
                        val text = context.getString(R.string.reduce_weight_title_1,"减重${percent}%")
                        val spannableString = SpannableStringBuilder(text).apply {
                            setSpan(colorSpan, 8, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        ivGoodTag.setImageResource(R.drawable.ic_target_weight_ok)
                        tvTargetTitle.text = spannableString
                        tvTargetDes.text = context.getString(R.string.reduce_weight_hint_1)
                    }

                    in 10..20 -> {
                        val colorSpan = ForegroundColorSpan(ColorCompatUtils.getColor(context, R.color.color_6C60FE))
                        val text = context.getString(R.string.reduce_weight_title_2,"减重${percent}%")
                        val spannableString = SpannableStringBuilder(text).apply {
                            setSpan(colorSpan, 8, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        ivGoodTag.setImageResource(R.drawable.ic_target_weight_good)
                        tvTargetTitle.text = spannableString
                        tvTargetDes.text = context.getString(R.string.reduce_weight_hint_2)
                    }

                    else -> {
                        val colorSpan = ForegroundColorSpan(ColorCompatUtils.getColor(context, R.color.color_F56141))
                        val text = context.getString(R.string.reduce_weight_title_3,"减重${percent}%")
                        val spannableString = SpannableStringBuilder(text).apply {
                            setSpan(colorSpan, 8, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        ivGoodTag.setImageResource(R.drawable.ic_target_weight_great)
                        tvTargetTitle.text = spannableString
                        tvTargetDes.text = context.getString(R.string.reduce_weight_hint_3)
                    }
                }
            }
        }
    }

    fun initView() {
        mBinding.apply {
            questionItem.checkbox = false
            tvSelectorNext.isClickable = true
            // Sends the first selected option to the listener. This needs a selection to exist,
            // because first() throws on an empty set.
            ClickBinder.setOnClick({
                listener.onOptionSelected(selectedValues.first())
            }, tvSelectorNext)
            setupNextButton()
            tintButtonBackground()
            // Passes the display width to the ruler, which receives it before setupViews sets its
            // range.
            horRuler.setScreenWidth(CommonUtil.getDisplayWidth())
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            addNextStepPadding(viewContainer2,true)
        }
    }

    /**
     * Recolours the next button only when its background is a GradientDrawable. Any other
     * background type is left as it is.
     */
    private fun tintButtonBackground() {
        val drawable = mBinding.tvSelectorNext.background
        if (drawable is GradientDrawable) {
            val primaryColor = ColorCompatUtils.getColor(context, R.color.color_6C60FE)
            drawable.setColor(primaryColor)
            mBinding.tvSelectorNext.background  = drawable
        }
    }
}

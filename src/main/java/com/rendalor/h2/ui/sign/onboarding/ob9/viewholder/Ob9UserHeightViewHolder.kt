/*
 * Shows a vertical height ruler for one onboarding question and records the chosen height. init
 * sets the ruler range from the question's interval and binds the next button, which passes the
 * first selected option to the listener and also stores it as an integer in viewModel.selection.
 * On a fresh question, setupViews attaches the scroll and touch listeners and, if the question is
 * unanswered, moves the ruler to the interval's default height after a short delay. Each scroll
 * replaces the single option in selectedValues and updates the height label.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.viewholder

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Vibrator
import android.view.MotionEvent
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9UserHeightBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.ui.sign.onboarding.ob9.ObViewModel
import f3.Ob9QuestionViewHolder
import app.util3.CommonUtil
import click.ClickBinder
import app.onboarding.OnboardingListener
import color.ColorCompatUtils

class Ob9UserHeightViewHolder(
    private val viewModel: ObViewModel,
    context: Context,
    binding: ViewOb9UserHeightBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9UserHeightBinding>(context, binding, question, listener, questionValueSet, holderType) {


    private var lastVibrateTime = 0L
    private var vibrator: Vibrator? = null

    private val mObQuestionOptionBean : ObQuestionOptionBean by lazy {
        ObQuestionOptionBean()
    }

    init {
        questionItem.checkbox = false
        binding.nextSelector.isClickable = true
        val interval = this.question.interval
        val maxHeight = CommonUtil.parseIntSafe(interval.maxValue)
        val minHeight = CommonUtil.parseIntSafe(interval.minValue)
        binding.verticalRuler.setMax(maxHeight)
        binding.verticalRuler.setMin(minHeight)

        // The click reads first() twice, so at least one selected value must exist or the call
        // throws.
        ClickBinder.setOnClick({
            listener.onOptionSelected(selectedValues.first())
            viewModel.selection = CommonUtil.parseIntSafe(selectedValues.first().value)
        }, binding.nextSelector)
        setupNextButton()
        tintButtonBackground()

        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    // 滚轮回调监听
    private fun onHeightScrolled(currentHeight: Int) {
        // Ignores scroll callbacks while the view is not on screen, so programmatic ruler movement
        // in a hidden page leaves the selection unchanged.
        if (mBinding.root.isShown.not()) return
        // Clearing the set first keeps one reused option object as its only entry.
        selectedValues.clear()
        selectedValues.add(mObQuestionOptionBean.apply {
            value = currentHeight.toString()
        })
        mBinding.heightNumText.text = currentHeight.toString()
    }

    // 监听用户手指滑动，触发震动
    private fun onUserTouch(event: MotionEvent?) {
        // 检查是否已经震动过，避免重复震动
        if (System.currentTimeMillis() - lastVibrateTime > 120) { // 节流阈值
            vibrator?.vibrate(20)
            lastVibrateTime = System.currentTimeMillis()
        }
    }

    /**
     * After this, ruler movement no longer updates selectedValues or the height label.
     */
    fun removeScrollListener() {
        mBinding.verticalRuler.setOnScrollListener(null)
    }

    override fun setupViews() {
        super.setupViews()
        // The range and listeners are set up only while nothing is selected. Once a value exists,
        // the ruler keeps its current state.
        if (selectedValues.isEmpty()) {
            val interval = question.interval
            val maxHeight = CommonUtil.parseIntSafe(interval.maxValue)
            val minHeight = CommonUtil.parseIntSafe(interval.minValue)
            val defaultHeight = CommonUtil.parseIntSafe(interval.defaultValue)
            mBinding.verticalRuler.setMax(maxHeight)
            mBinding.verticalRuler.setMin(minHeight)
            mBinding.verticalRuler.setOnScrollListener(this::onHeightScrolled)
            mBinding.verticalRuler.setOnUserTouchListener(this::onUserTouch)

            // 设置默认值
            if (!answered) {
                // The layout pass is requested and the default scale is set 100 ms later, giving
                // the ruler time to be measured before it is moved.
                mBinding.verticalRuler.requestLayout()
                mBinding.verticalRuler.postDelayed({
                    setScaleDelayed(defaultHeight)
                }, 100)

            }
        }
    }

    /**
     * Moves the ruler to the given height. The listener is attached by then, so the move reaches
     * onHeightScrolled, which records the value only if the view is shown.
     */
    private fun setScaleDelayed(height: Int) {
        mBinding.verticalRuler.setCurScale(height)
    }

    private fun tintButtonBackground() {
        val drawable = mBinding.nextSelector.background
        if (drawable is GradientDrawable) {
            val primaryColor = ColorCompatUtils.getColor(context, R.color.color_6C60FE)
            drawable.setColor(primaryColor)
            mBinding.nextSelector.background = drawable
        }
    }
}

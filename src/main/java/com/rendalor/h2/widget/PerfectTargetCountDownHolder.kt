/*
 * Draws a countdown with one view per digit and splits each two-character time string into tens
 * and ones cells. Once day and hour are both zero, it switches from hours, minutes and seconds to
 * minutes, seconds and milliseconds. applyDigitCornerRadius can be called on its own to round the
 * backgrounds of the day view and the six digit views.
 */
package com.rendalor.h2.widget

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewCountDownPerfectTargetBinding
import app.common.extensions.dp

/**
 * 带背景色的数字格式倒计时
 */
open class PerfectTargetCountDownHolder(
    view: View
) : CountDownRenderer {

    /**
     * Open so a subclass can supply its own binding; updateCountDown and applyDigitCornerRadius
     * both read this property.
     */
    open val mBinding: ViewCountDownPerfectTargetBinding = ViewCountDownPerfectTargetBinding.bind(view)

    override fun updateCountDown(
        day: Long, hour: Long, minute: Long, second: Long, millis: Long,
        hourStr: String, minuteStr: String, secondStr: String, millisSecondStr: String
    ) {
        val binding = mBinding
        val daysVisibility = if (day > 0) View.VISIBLE else View.GONE
        binding.tvPartDay.visibility = daysVisibility
        binding.tvPartDayUnit.visibility = daysVisibility
        binding.tvPartDay.text = day.toString()
        if (day > 0 || hour > 0) {
            binding.tvPartPoint.setText(R.string.semicolon)
            // Each string must hold at least two characters, otherwise substring throws; only the
            // first two are shown, so "07" gives tens "0" and ones "7".
            binding.tvTensHour.text = hourStr.substring(0, 1)
            binding.tvOnesHour.text = hourStr.substring(1, 2)
            binding.tvTensMinute.text = minuteStr.substring(0, 1)
            binding.tvOnesMinute.text = minuteStr.substring(1, 2)
            binding.tvTensSecond.text = secondStr.substring(0, 1)
            binding.tvOnesSecond.text = secondStr.substring(1, 2)
        } else {
            binding.tvPartPoint.setText(R.string.point)
            binding.tvTensHour.text = minuteStr.substring(0, 1)
            binding.tvOnesHour.text = minuteStr.substring(1, 2)
            binding.tvTensMinute.text = secondStr.substring(0, 1)
            binding.tvOnesMinute.text = secondStr.substring(1, 2)
            binding.tvTensSecond.text = millisSecondStr.substring(0, 1)
            binding.tvOnesSecond.text = millisSecondStr.substring(1, 2)
        }
    }

    fun applyDigitCornerRadius() {
        listOf(
            mBinding.tvPartDay,
            mBinding.tvTensHour,
            mBinding.tvOnesHour,
            mBinding.tvTensMinute,
            mBinding.tvOnesMinute,
            mBinding.tvTensSecond,
            mBinding.tvOnesSecond
        ).forEach(::applyCornerRadius)
    }

    /**
     * Only a GradientDrawable background gets the 8.dp radius; any other background, or none, is
     * left unchanged.
     */
    fun applyCornerRadius(view: View) {
        val background = view.background
        if (background is GradientDrawable) {
            background.cornerRadius = 8.dp.toFloat()
            view.background = background
        }
    }

}

/*
 * Binds the unpaid-order countdown layout to the given view and redraws it on each updateCountDown
 * call. The day views show only while days remain. The separator and three number fields show
 * hours, minutes and seconds, or, once day and hour are both zero, minutes, seconds and
 * milliseconds.
 */
package com.rendalor.h2.widget

import android.view.View
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewCountDownHomePageUnpaidOrderBinding

class UnpaidOrderCountDownHolder(
    view: View
) : CountDownRenderer {

    private val binding = ViewCountDownHomePageUnpaidOrderBinding.bind(view)

    override fun updateCountDown(
        day: Long, hour: Long, minute: Long, second: Long, millis: Long,
        hourStr: String, minuteStr: String, secondStr: String, millisSecondStr: String
    ) {
        val daysVisibility = if (day > 0) View.VISIBLE else View.GONE
        binding.tvDay.visibility = daysVisibility
        binding.tvDayUnit.visibility = daysVisibility
        binding.tvDay.text = day.toString()
        // For example, day 0 and hour 2 keep the hour layout, while day 0 and hour 0 switch to
        // R.string.point.
        if (day > 0 || hour > 0) {
            binding.tvPoint.setText(R.string.semicolon)
            binding.tvHour.text = hourStr
            binding.tvMinute.text = minuteStr
            binding.tvSecond.text = secondStr
        } else {
            binding.tvPoint.setText(R.string.point)
            binding.tvHour.text = minuteStr
            binding.tvMinute.text = secondStr
            binding.tvSecond.text = millisSecondStr
        }

    }
}

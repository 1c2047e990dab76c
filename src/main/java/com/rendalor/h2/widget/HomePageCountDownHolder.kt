/*
 * Binds a home-page countdown layout to the given view and redraws it on each updateCountDown
 * call. It shows the day count only when days remain, and it reuses three number fields for hours,
 * minutes and seconds, or, with under an hour left, for minutes, seconds and milliseconds.
 */
package com.rendalor.h2.widget

import android.view.View
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewCountDownHomePageBinding

class HomePageCountDownHolder(
    view: View
) : CountDownRenderer {
    
    private val binding = ViewCountDownHomePageBinding.bind(view)
    
    override fun updateCountDown(
        day: Long, hour: Long, minute: Long, second: Long, millis: Long,
        hourStr: String, minuteStr: String, secondStr: String, millisSecondStr: String
    ) {
        val daysVisibility = if (day > 0) View.VISIBLE else View.GONE
        binding.tvDay.visibility = daysVisibility
        binding.tvDayUnit.visibility = daysVisibility
        binding.tvDay.text = day.toString()
        // With day 0 and hour 0 every field shifts down one unit, so tvHour shows minuteStr and
        // tvMinute shows secondStr.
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

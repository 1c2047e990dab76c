/*
 * Shows the row when the selected date is today and shiftStart is 1 or 2, otherwise hides the
 * root. While visible, it colors the confirm button by VIP status and reports 1 through
 * onCountChanged on tap.
 */
package app.calendar.period

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import calendar2.CalendarCallback
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.IncludeUserCalendarPeriodAdvanceStartBinding
import com.rendalor.h2.model.UserCalendarForm
import app.util.UserManager
import click.ClickBinder

class PeriodAdvanceStartHolder(private val binding: IncludeUserCalendarPeriodAdvanceStartBinding, private val context: Context, private val listener: CalendarCallback) {

    fun bind(userCalendarForm: UserCalendarForm) {
        if (userCalendarForm.selectDateIsToday() &&
                (userCalendarForm.userCalendarDateInfoBean.periodDetailInfo.shiftStart in 1..2)) {
            binding.root.visibility = View.VISIBLE
            val isVip = UserManager.isVip()
            val drawable = binding.confirmText.background
            // Only a GradientDrawable background gets the new fill color; with any other
            // background type, only the text color changes.
            if (drawable is GradientDrawable) {
                drawable.setColor(context.resources.getColor(if (isVip) R.color.vip_end_10_color else R.color.color_1A8CA5FF))
                binding.confirmText.background = drawable
            }
            binding.confirmText.setTextColor(context.resources.getColor(if (isVip) R.color.btn_text_vip_color else R.color.yoga_base_color))
            ClickBinder.bindClick({
                listener.onCountChanged(1)
            }, binding.confirmText)
        } else
            binding.root.visibility = View.GONE
    }
}

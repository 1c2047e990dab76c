/*
 * Shows the row only when the selected date is today and the period detail's shiftEnd equals 1;
 * any other case hides the root.
 */
package app.calendar.period

import android.content.Context
import android.view.View
import calendar2.CalendarCallback
import com.rendalor.cn.lite.databinding.IncludeUserCalendarPeriodAdvanceEndBinding
import com.rendalor.h2.model.UserCalendarForm
import click.ClickBinder

class PeriodAdvanceEndHolder(private val binding: IncludeUserCalendarPeriodAdvanceEndBinding, private val context: Context, private val listener: CalendarCallback) {

    fun bind(userCalendarForm: UserCalendarForm) {
        if (userCalendarForm.selectDateIsToday() &&
                userCalendarForm.userCalendarDateInfoBean.periodDetailInfo.shiftEnd == 1) {
            binding.root.visibility = View.VISIBLE
            // The click handler is bound again on each visible bind and reports 2, while the start
            // row's handler reports 1.
            ClickBinder.bindClick({
                listener.onCountChanged(2)
            }, binding.confirmText)
        } else
            binding.root.visibility = View.GONE
    }
}

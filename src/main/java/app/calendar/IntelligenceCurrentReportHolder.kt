/*
 * Shows the current schedule's report note only on its last day and only when a report id exists.
 * "View now" opens the schedule report page built from the day's schedule data.
 */
package app.calendar

import android.content.Context
import android.text.TextUtils
import android.view.View
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.IncludeUserCalendarIntelligenceReportCurrentBinding
import com.rendalor.h2.model.UserCalendarForm
import com.rendalor.h2.model.userCalendarIntelligence2JumpBean
import com.rendalor.h2.ui.practice.intelligenceschedule.IntelligenceScheduleReportActivity

/**
 * On the last day of a schedule: its stage report is ready.
 */
class IntelligenceCurrentReportHolder(private val binding: IncludeUserCalendarIntelligenceReportCurrentBinding,
                                      private val context: Context) {

    fun bind(userCalendarForm: UserCalendarForm) {
        val intelligence = userCalendarForm.userCalendarDateInfoBean.intelligence
        // isLastDay is a string flag and only "1" passes. A null or any other value hides the
        // note, and so does a reportId of zero or less.
        if (intelligence.reportId <= 0 || !TextUtils.equals("1", intelligence.sessionList.isLastDay)) {
            hide()
            return
        }
        binding.root.visibility = View.VISIBLE
        binding.reportGenerated.setText(R.string.current_intelligence_report_has_generated)
        // The click is bound again on each bind, so the opened report uses the latest schedule.
        ClickBinder.bindClick({
            context.startActivity(IntelligenceScheduleReportActivity.newIntent(context, userCalendarIntelligence2JumpBean(intelligence)))
        }, binding.viewNow)
    }

    fun hide() {
        binding.root.visibility = View.GONE
    }
}

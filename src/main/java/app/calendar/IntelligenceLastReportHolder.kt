/*
 * Shows, on today only, the note that the previous schedule's report exists. Closing the note or
 * opening the report stores that report's id in the user's key-value store. bind compares the
 * stored id with the current one, so a note the user closed stays hidden until a report with a
 * different id arrives.
 */
package app.calendar

import android.content.Context
import android.view.View
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.IncludeUserCalendarIntelligenceReportLastBinding
import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.model.UserCalendarForm
import com.rendalor.h2.model.previousSchedule2JumpBean
import com.rendalor.h2.ui.practice.intelligenceschedule.IntelligenceScheduleReportActivity

/**
 * Today's note that the previous schedule's report is ready, until it is opened or closed.
 */
class IntelligenceLastReportHolder(private val binding: IncludeUserCalendarIntelligenceReportLastBinding,
                                   private val context: Context) {

    fun bind(userCalendarForm: UserCalendarForm) {
        val info = userCalendarForm.userCalendarDateInfoBean
        val previous = info.previousSchedule
        // Null when nothing was closed yet; only one id is ever remembered.
        val closedId: Int? = KVDataStore.instance().getUserInfo(KEY_CLOSED_REPORT, Int::class.java)
        if (!userCalendarForm.selectDateIsToday() || previous.reportId <= 0 || closedId == previous.reportId) {
            hide()
            return
        }
        binding.root.visibility = View.VISIBLE
        binding.reportGenerated.setText(R.string.last_intelligence_report_has_generated)
        ClickBinder.bindClick({
            // Opening the report also closes the note, so it does not reappear after returning.
            close(previous.reportId)
            context.startActivity(IntelligenceScheduleReportActivity.newIntent(context,
                previousSchedule2JumpBean(previous, info.intelligence.sessionDays, info.intelligence.goalType)))
        }, binding.viewNow)
        ClickBinder.bindClick({ close(previous.reportId) }, binding.closeIcon)
    }

    private fun close(reportId: Int) {
        // This overwrites the single stored id, so closing a newer report replaces the older one.
        KVDataStore.instance().putUserInfo(KEY_CLOSED_REPORT, reportId)
        hide()
    }

    fun hide() {
        binding.root.visibility = View.GONE
    }

    companion object {
        private const val KEY_CLOSED_REPORT = "USER_CALENDAR_CLOSED_LAST_REPORT"
    }
}

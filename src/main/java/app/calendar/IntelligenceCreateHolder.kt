/*
 * Decides whether today's "start a schedule" card shows. When it shows, it either sends the
 * calendar to tomorrow through the root listener or opens the flow that creates a schedule. The
 * listener comes from setRootListener and can still be null when the card is tapped.
 */
package app.calendar

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import app.util.UserManager
import calendar2.CalendarCallback
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.IncludeUserCalendarIntelligenceCreateBinding
import com.rendalor.h2.model.UserCalendarForm
import com.rendalor.h2.model.intelligenceUserCount
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Today without a schedule: the card that starts one, or, when the next one starts tomorrow, a
 * note that moves the calendar to tomorrow.
 */
class IntelligenceCreateHolder(private val binding: IncludeUserCalendarIntelligenceCreateBinding,
                               private val context: Context) {
    private var listener: CalendarCallback? = null

    fun setRootListener(listener: CalendarCallback) {
        this.listener = listener
    }

    fun bind(userCalendarForm: UserCalendarForm) {
        val scheduleId = userCalendarForm.userCalendarDateInfoBean.intelligence.userScheduleId
        val tomorrowOpen = userCalendarForm.tomorrowOpenIntelligence()
        // The card hides on any day but today, when today has sessions, or when tomorrow is not
        // opening and a real schedule id exists. An empty id or "0" counts as no schedule.
        if (!userCalendarForm.selectDateIsToday() || userCalendarForm.hasIntelligenceSession()
            || (!tomorrowOpen && !TextUtils.isEmpty(scheduleId) && scheduleId != "0")) {
            hide()
            return
        }
        binding.root.visibility = View.VISIBLE
        binding.tomorrowOpenGroup.visibility = if (tomorrowOpen) View.VISIBLE else View.GONE
        binding.tomorrowOpenBg.setImageResource(R.drawable.img_user_calendar_intelligence_start_tomorrow)
        binding.createAvatar.setImageResource(R.drawable.img_create_intelligence_avatar)
        binding.userCount.text = String.format(Locale.CHINA, "%s %s", intelligenceUserCount(),
            context.getString(R.string.create_intelligence_user_count_desc))
        // The click is bound again on each bind, so the tap uses the latest form and tomorrowOpen.
        ClickBinder.bindClick({
            if (tomorrowOpen) {
                // mTodayStamp is in milliseconds here, so adding DAY_IN_MILLIS (86,400,000) and
                // formatting as yyyyMMdd gives tomorrow's key, for example 20240101 becomes
                // 20240102.
                val tomorrow = userCalendarForm.mTodayStamp + DateUtils.DAY_IN_MILLIS
                listener?.onSelect(SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(tomorrow))
            } else if (!UserManager.redirectIfAnonymous(context)) {
                context.startActivity(PerfectTargetActivity.createSceneTwoIntent(context))
            }
        }, binding.root)
    }

    fun hide() {
        binding.root.visibility = View.GONE
    }
}

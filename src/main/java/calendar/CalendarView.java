/*
 * Callbacks the calendar presenter uses to show a loaded calendar, one day's detail, and a newly
 * created schedule.
 */
package calendar;

import app.base.BaseView;

import com.rendalor.h2.model.UserCalendarForm;

public interface CalendarView extends BaseView {
    /**
     * show date
     */
    void showDateInfo(UserCalendarForm calendarForm, boolean showExceed);

    /**
     * show calendar
     */
    void showCalendar(UserCalendarForm calendarForm, boolean scrollToday);

    void onScheduleCreated();
}

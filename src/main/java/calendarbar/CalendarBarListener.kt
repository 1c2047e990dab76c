package calendarbar

/**
 * Events of the practice tab's calendar bar.
 */
interface CalendarBarListener {
    /** Switches the day card between the schedule (0) and the period view (1). */
    fun onCalendarItemClick(position: Int)

    fun onPullDataRefresh()

    fun pauseCalendarBar()

    fun onOpenCalendarSettings()

    /** A day of the bar was tapped; the date is yyyyMMdd. */
    fun onDateChanged(selectedDate: String)

    fun onCalendarParamChanged(param: String)
}

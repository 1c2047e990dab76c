package listener

/**
 * Day listener of the period calendar: today's and the selected day's midnight millis, and a tap
 * on another day.
 */
interface DownloadListener {
    var todayMills: Long
    var selectedMills: Long

    fun updateSelectedDate(selectedDate: Long)
}

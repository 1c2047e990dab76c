/*
 * Builds a month-paged period calendar and marks recorded and predicted period days on it.
 * loadMonthList runs on an IO coroutine and creates one pager per month, from January 2020 to the
 * end of the month a year after a given date. It fills calendarBeans, keyed by each day's midnight
 * millis, and posts the list. Every record edit (add, update, remove, refresh) replaces the
 * records list and calls assemblePeriodCalendar, which under a mutex reflags each day of the
 * posted pagers, stores predicted ranges as JSON and reposts the pagers. Marking needs the pager
 * list to have been posted first; otherwise it returns without changes.
 */
package com.rendalor.h2.ui.practice.calendar.period

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendalor.h2.basic.BasicViewModel
import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.model.LocalPeriodCalendarBean
import com.rendalor.h2.model.LocalPeriodPagerBean
import com.rendalor.h2.model.PeriodHistoryItemBean
import com.rendalor.h2.model.PeriodSettingBean
import com.evvavo.http.utils.GsonUtil
import app.util.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PeriodViewModel : BasicViewModel() {
    /**
     * 当前日期 的页index
     */
    var currentPage = 0
    private val calendar = Calendar.getInstance()
    /**
     * Fixed 24-hour day in milliseconds; day counts below divide or add by this, not by calendar
     * days.
     */
    private val dayMillis = 24 * 60 * 60 * 1000L
    /**
     * Formats the yyyyMMdd text for the startDate and endDate fields kept beside the millis.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)

    val pagerList: MutableLiveData<ArrayList<LocalPeriodPagerBean>> by lazy {
        MutableLiveData<ArrayList<LocalPeriodPagerBean>>()
    }
    /**
     * Period records held here; addPeriodRecord keeps them ascending by start, and
     * assemblePeriodCalendar treats the last one as the latest period.
     */
    private val records = mutableListOf<PeriodHistoryItemBean>()
    /**
     * Day cells keyed by midnight millis, written by loadMonthList and read by
     * isPredictedPeriodDay; blank padding cells are not stored.
     */
    val calendarBeans = mutableMapOf<Long, LocalPeriodCalendarBean>()

    // 串行化日历的重新计算
    private val mutex = Mutex()


    /**
     * Appends a range and re-sorts by start so the newest period is last, then recalculates the
     * calendar from a copy.
     */
    fun addPeriodRecord(start: Long, end: Long) {
        val bean = PeriodHistoryItemBean().apply {
            startDateLong = start
            startDate = dateFormat.format(start)
            endDateLong = end
            endDate = dateFormat.format(end)
        }
        records.add(bean)
        if (records.size > 1) {
            records.sortWith(StartDateComparator())
        }
        assemblePeriodCalendar(records.toList())
    }

    /**
     * Replaces records with userRecords and recalculates every day flag off the main thread; the
     * mutex stops overlapping calls from marking the same pager beans at once.
     */
    fun assemblePeriodCalendar(userRecords: List<PeriodHistoryItemBean>) {
        records.clear()
        records.addAll(userRecords)
        viewModelScope.launch(Dispatchers.IO) {
            mutex.withLock {
                val futureRecords = mutableListOf<PeriodHistoryItemBean>()
                val futureDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
                // Without a posted pager list there is nothing to mark, so the coroutine ends
                // here.
                val pagerBeans = pagerList.value ?: return@launch
                val cyclePeriod = PeriodSettingBean.getObject().cyclePeriod
                val keepDay = PeriodSettingBean.getObject().keepDay
                // The last record is the reference period; with no records an empty bean is used,
                // but every day then returns early below.
                val lastPeriod = if (userRecords.isNotEmpty()) userRecords[userRecords.size - 1]
                else PeriodHistoryItemBean()
                pagerBeans.forEach { pager ->
                    pager.calendarList.forEach {
                        // Flags are cleared on every cell first, so removed or changed records
                        // leave no stale marks.
                        it.resetPeriodInfo()
                        // Padding cells before the first weekday have timeMills 0 and are skipped.
                        if (it.timeMills == 0L) {
                            return@forEach
                        }
                        if (userRecords.isEmpty()) {
                            return@forEach
                        }
                        // 1. 判断预测的推算月经日
                        var periodFutureStartTime: Long
                        var periodFutureEndTime: Long
                        var differDay: Long
                        // Only days after the last period's end are predicted; earlier days are
                        // only matched against recorded ranges.
                        if (it.timeMills > lastPeriod.endDateLong) {
                            // 1.1 未来的日期，推算经期
                            differDay = (it.timeMills - lastPeriod.startDateLong) / dayMillis
                            // Whole cycles since the last start: with cyclePeriod 28, keepDay 5
                            // and a last period on days 0..4, day 30 gives remain 1 and a window
                            // of days 28..32, so it is predicted; day 20 gives remain 0, the
                            // window falls back to days 0..4, and it is not.
                            val remain = differDay / cyclePeriod
                            periodFutureStartTime =
                                lastPeriod.startDateLong + remain * cyclePeriod * dayMillis
                            periodFutureEndTime =
                                if (remain == 0L) lastPeriod.endDateLong else periodFutureStartTime + (keepDay - 1) * dayMillis
                            val inFuture =
                                it.timeMills in periodFutureStartTime..periodFutureEndTime
                            if (inFuture) {
                                it.isFuturePeriod = true
                                // A predicted day exactly one day after the last range's end
                                // extends that range; any gap starts a new single-day range.
                                if (futureRecords.isNotEmpty() && it.timeMills - futureRecords.last().endDateLong == dayMillis) {
                                    futureRecords.last().endDateLong = it.timeMills
                                    futureRecords.last().endDate =
                                        futureDateFormat.format(it.timeMills)
                                } else {
                                    futureRecords.add(PeriodHistoryItemBean().apply {
                                        startDateLong = it.timeMills
                                        startDate =
                                            futureDateFormat.format(it.timeMills)
                                        endDateLong = it.timeMills
                                        endDate = futureDateFormat.format(it.timeMills)
                                    })
                                }
                            }
                        } else {
                            // 1.2 经期范围内的所有记录，已记录的经期
                            userRecords.forEach { cycle ->
                                // 1.2 当天已存在经期记录
                                if (it.timeMills in cycle.startDateLong..cycle.endDateLong) {
                                    it.isPeriod = true
                                    it.cycleRecord = cycle
                                    it.isPeriodFirstDay = it.timeMills == cycle.startDateLong
                                    it.isPeriodFinallyDay = it.timeMills == cycle.endDateLong
                                }
                            }
                        }
                    }
                }
                // Predicted ranges are saved under a key that includes the user id.
                KVDataStore.getInstance().putString(
                    "PERIOD_FUTURE_RECORD_LIST" + UserManager.getUid(),
                    GsonUtil.toJson(futureRecords)
                )
                // The same pager list, now with updated flags, is reposted so observers redraw.
                pagerList.postValue(pagerBeans)
            }
        }
    }

    /**
     * 查找最近的即将到来的月经
     */
    fun findUpcomingPeriod(time: Long): Pair<Long, Long>? {
        // Window of keepDay days before a record's start: with keepDay 5 and a start on day 20,
        // times on days 15 to 19 match; the first record in list order wins.
        val maxDelay = dayMillis * PeriodSettingBean.getObject().keepDay
        records.forEach {
            if (time < it.startDateLong && time + maxDelay >= it.startDateLong) {
                return Pair(it.startDateLong, it.endDateLong)
            }
        }
        return null
    }

    /**
     * 查找 输入日期前最近的月经日期
     */
    fun findPreviousPeriod(time: Long): Pair<Long, Long>? {
        // Window reaching keepDay - 1 days after a record's end: with keepDay 5 and an end on day
        // 10, days 11 to 14 match.
        val maxDelay = dayMillis * (PeriodSettingBean.getObject().keepDay - 1)
        records.forEach {
            if (time > it.endDateLong && time <= it.endDateLong + maxDelay) {
                return Pair(it.startDateLong, it.endDateLong)
            }
        }
        return null
    }

    /**
     * 删除指定记录
     *
     * @param startTime Start date time in milliseconds.
     * @param endTime End date time in milliseconds.
     */
    fun removeRecord(startTime: Long, endTime: Long) {
        // An explicit iterator allows removal while looping; every record with exactly this start
        // and end is dropped.
        val it = records.iterator()
        while (it.hasNext()) {
            val record = it.next()
            if (record.startDateLong == startTime && record.endDateLong == endTime) {
                it.remove()
            }
        }
        assemblePeriodCalendar(records.toList())
    }
    /******************************** 以下为日历 逻辑**********************************/

    private fun clearTime() {
        // Truncates the shared calendar to midnight so day keys compare equal to calendarBeans
        // keys and startTimeMills.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    fun isInPeriod(time: Long): Boolean {
        // The strict comparison excludes the start day itself; the end day is included.
        return records.any { time > it.startDateLong && time <= it.endDateLong }
    }

    fun isPredictedPeriodDay(time: Long): Boolean {
        // Days absent from the loaded months, or already recorded as a period, are never
        // predicted; any other day counts if it falls within the findPreviousPeriod window after a
        // record's end.
        val calendarBean = calendarBeans[time] ?: return false
        if (calendarBean.isPeriod) {
            return false
        }
        return findPreviousPeriod(time) != null
    }

    fun updateRecord(origStartTime: Long, destDate: Long) {
        // A record starting at origStartTime gets its end moved to destDate; a different record
        // already ending at destDate gets its start moved to origStartTime.
        records.forEach {
            if (it.startDateLong == origStartTime) {
                it.endDateLong = destDate
                it.endDate = dateFormat.format(destDate)
            } else if (it.endDateLong == destDate) {
                it.startDateLong = origStartTime
                it.startDate = dateFormat.format(origStartTime)
            }
        }
        // distinct() drops records that have become equal under the bean's equals before
        // recalculating.
        assemblePeriodCalendar(records.distinct())
    }

    fun loadMonthList(startTimeMills: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            delay(50)
            val tempList = ArrayList<LocalPeriodPagerBean>()

            val start: Long

            val currentMonthEnd: Long

            var monthIndex: Int

            // 起始时间为 2020年1月
            calendar.set(Calendar.YEAR, 2020)
            calendar.set(Calendar.MONTH, Calendar.JANUARY)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            clearTime()
            start = calendar.timeInMillis

            // 结束时间为一年后同月的月底
            calendar.timeInMillis = startTimeMills
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]

            // The day is set to 1 before the year and month change, so a later day such as the
            // 31st cannot roll into the following month.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, year + 1)
            calendar.set(Calendar.MONTH, month)
            // For example, a startTimeMills in March 2024 gives an end at midnight on 31 March
            // 2025, so that month is the last page.
            var day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) //获取最大天数
            calendar[Calendar.DAY_OF_MONTH] = day //设置日历中月份的最大天数
            clearTime()
            currentMonthEnd = calendar.timeInMillis

            var currentStart: Long = start

            var monthPageIndex = 0
            // Each outer pass builds one month; the inner loop leaves currentStart at the first of
            // the next month.
            while (currentStart <= currentMonthEnd) {
                calendar.timeInMillis = currentStart
                val pagerBean = LocalPeriodPagerBean()
                pagerBean.year = calendar[Calendar.YEAR]
                pagerBean.month = calendar[Calendar.MONTH]
                val calendarList = ArrayList<LocalPeriodCalendarBean>()
                pagerBean.calendarList = calendarList

                // 月头，补全之前的空格。先查询月头的day,在本月第一天，会用作补全空格的依据
                val dayIndex = calendar[Calendar.DAY_OF_WEEK]
                // DAY_OF_WEEK is 1 for Sunday, so weeks run Sunday first and a month starting on
                // Wednesday (4) gets three blank cells.
                repeat(dayIndex - 1) {
                    calendarList.add(LocalPeriodCalendarBean())
                }

                // 本月天数
                day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                monthIndex = 1
                while (monthIndex <= day) {
                    // currentPage is set only when a day's midnight equals startTimeMills exactly;
                    // a start time that is not at midnight leaves it unchanged.
                    if (currentStart == startTimeMills) {
                        currentPage = monthPageIndex
                    }
                    calendar.timeInMillis = currentStart

                    val calendarBean = LocalPeriodCalendarBean()
                    calendarBean.year = calendar[Calendar.YEAR]
                    calendarBean.month = calendar[Calendar.MONTH]
                    calendarBean.day = calendar[Calendar.DAY_OF_MONTH]
                    calendarBean.timeMills = currentStart
                    calendarList.add(calendarBean)

                    calendarBeans[currentStart] = calendarBean

                    monthIndex++

                    //增加一
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    // Resetting to midnight after each step keeps keys aligned even if the add
                    // shifts the time of day.
                    clearTime()
                    currentStart = calendar.timeInMillis
                }
                // Rows needed for the grid: 3 blanks plus 31 days is 34 cells, and 34 / 7 = 4 with
                // remainder 6, so 5 rows.
                var lineCount = calendarList.size / 7
                if (calendarList.size % 7 > 0) {
                    lineCount += 1
                }
                pagerBean.lineCount = lineCount
                tempList.add(pagerBean)
                monthPageIndex++
            }
            // The new list replaces the pager list; period flags are not set here and come from a
            // later assemblePeriodCalendar.
            pagerList.postValue(tempList)
        }
    }

    /**
     * 刷新日历
     */
    fun refreshCalendar() {
        // Passes a copy because assemblePeriodCalendar clears records before adding userRecords;
        // passing records itself would leave it empty.
        assemblePeriodCalendar(records.toList())
    }
}

/*
 * Builds a day-by-day calendar for a user between a start and end date, and answers view-choice
 * questions about one selected day. The constructor fills calendarItemList once in init from
 * userCalendarBean, marking each day as today, past, completed, having content or inside a period.
 * Later, setting userCalendarSelectDate updates a seconds stamp that the predicates compare
 * against today's midnight, together with userCalendarDateInfoBean, which callers assign
 * separately. A top-level function keeps a growing display count in KVDataStore as a pair of
 * last-update time and count.
 */
package com.rendalor.h2.model

import android.text.TextUtils
import android.text.format.DateUtils
import app.ctx.AppGlobals
import app.util.UserManager
import app.util3.CommonUtil
import com.rendalor.cn.lite.R
import com.rendalor.h2.components.datastore.KVDataStore
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

class UserCalendarForm(val userCalendarBean: UserCalendarDateBean) {
    /**
     * One "yyyyMMdd" format serves every parse and format here, so day strings such as mTodayText
     * and dayText can be compared as plain text.
     */
    private val mFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
    val calendarItemList: MutableList<UserCalendarItemBean> = mutableListOf()
    var userCalendarDateInfoBean: UserCalendarDateInfoBean = UserCalendarDateInfoBean()
    var userCalendarSelectDate: String = ""
        set(userCalendarSelectDate) {
            field = userCalendarSelectDate
            // The field is stored even when parsing fails, but the stamp then keeps its previous
            // value.
            try {
                mFormat.parse(userCalendarSelectDate)?.run {
                    // The stamp is in seconds, so every comparison below multiplies it by 1000
                    // before checking it against the millisecond mTodayStamp.
                    userCalendarSelectDateStamp = time / 1000
                }
            } catch (e: ParseException) {
            }
        }

    var userCalendarSelectDateStamp = 0L

    var mTodayScreenIndex: Int = 4
    var mTodayCalendarIndex: Int = 0
    var mTodayRecyclerOffset: Int = 0
    var mTodayStamp: Long = 0
    /**
     * Property initializers run before init, so this records the current millis into mTodayStamp,
     * which init then truncates to midnight.
     */
    private val mTodayText: String = mFormat.format(System.currentTimeMillis().also { mTodayStamp = it })

    var periodNeedScrollToTop: Boolean = false
    var mEntrance: String = ""
    var mClickSourceUrl: String = ""
    var mIntelligenceBlockDetail: String = ""

    init {
        try {
            // Truncating today to local midnight means every day cell built at midnight compares
            // cleanly against it.
            val instance = Calendar.getInstance()
            instance.time = Date(mTodayStamp)
            instance[Calendar.HOUR_OF_DAY] = 0
            instance[Calendar.MINUTE] = 0
            instance[Calendar.SECOND] = 0
            instance[Calendar.MILLISECOND] = 0
            mTodayStamp = instance.timeInMillis
            // If either bound is empty, calendarItemList stays empty.
            if (!TextUtils.isEmpty(userCalendarBean.startDate) && !TextUtils.isEmpty(userCalendarBean.endDate)) {
                // A ParseException here or in the loop jumps to the catch, leaving the list only
                // partly filled.
                val startDate = mFormat.parse(userCalendarBean.startDate)
                val endDate = mFormat.parse(userCalendarBean.endDate)
                instance.time = startDate
                instance[Calendar.HOUR_OF_DAY] = 0
                instance[Calendar.MINUTE] = 0
                instance[Calendar.SECOND] = 0
                instance[Calendar.MILLISECOND] = 0
                // Both bounds are midnights, so the end day itself is included; equal bounds give
                // one cell.
                while (instance.timeInMillis <= endDate.time) {
                    val userCalendarItemBean = UserCalendarItemBean()
                    val dayText = mFormat.format(instance.time)
                    userCalendarItemBean.dayText = dayText
                    // Strictly earlier than today's midnight, so today is not marked beforeToday.
                    userCalendarItemBean.beforeToday = instance.time.time < mTodayStamp

                    val dayDay = instance[Calendar.DAY_OF_MONTH].toString()
                    userCalendarItemBean.dayMonth = dayDay
                    userCalendarItemBean.month = instance[Calendar.MONTH] + 1
                    if (TextUtils.equals(dayText, mTodayText)) {
                        userCalendarItemBean.today = true
                        userCalendarItemBean.dayWeek = AppGlobals.context.getString(R.string.today)
                    } else {
                        userCalendarItemBean.today = false
                        // The first of a month shows the month number plus the month suffix in
                        // place of the weekday name.
                        val dayWeek = if (TextUtils.equals("1", dayDay)) {
                            "${(instance[Calendar.MONTH] + 1)}${AppGlobals.context.getString(R.string.month)}"
                        } else {
                            CommonUtil.getWeekdayName(instance[Calendar.DAY_OF_WEEK])
                        }
                        userCalendarItemBean.dayWeek = dayWeek
                    }
                    userCalendarItemBean.hasPractice = false
                    userCalendarItemBean.complete = false
                    // Completion takes precedence, so a done day never also gets hasPractice.
                    if (userCalendarBean.doneDate.contains(dayText)) {//完成天数
                        userCalendarItemBean.complete = true
                    } else if (userCalendarBean.hasContentDate.contains(dayText)) {//有内容需要处理的天数
                        userCalendarItemBean.hasPractice = true
                    }
                    // A day matching any period stays inPeriod, since no later period resets the
                    // flag; the range is inclusive at both ends.
                    userCalendarBean.periodInfo.list.forEach {
                        val periodStartDate = (mFormat.parse(it.startDate) ?: Date(0)).time
                        val periodEndDate = (mFormat.parse(it.endDate) ?: Date(0)).time
                        val currentDate = instance.timeInMillis
                        if (currentDate in periodStartDate..periodEndDate) {
                            userCalendarItemBean.inPeriod = true
                            // Only periods starting after today count as future, so a period that
                            // starts today is not one.
                            if (periodStartDate > mTodayStamp) {
                                userCalendarItemBean.inFuturePeriod = true
                            }
                        }
                    }
                    calendarItemList.add(userCalendarItemBean)
                    // Adding to DAY_OF_YEAR rolls over month and year ends.
                    instance.add(Calendar.DAY_OF_YEAR, 1)
                }
                arrayListOf<Long>().also { list ->
                    userCalendarBean.hasContentDate.forEach {
                        val time = (mFormat.parse(it) ?: Date(0)).time
                        list.add(time)
                    }
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }


    data class UserCalendarItemBean(
            var dayText: String = "",
            var dayWeek: String = "",
            var dayMonth: String = "",
            var month: Int = 0,

            var today: Boolean = false,
            var inPeriod: Boolean = false,
            var inFuturePeriod: Boolean = false,
            var hasPractice: Boolean = false,
            var complete: Boolean = false,
            var beforeToday: Boolean = false
    )

    fun hasIntelligenceSession() = userCalendarDateInfoBean.intelligence.sessionList.sessions.isNotEmpty()

    /**
     * Period sessions win when the detail asks to display them, or when there are no intelligence
     * sessions to show instead.
     */
    val isPeriodView get() = hasPeriodSession() && (userCalendarDateInfoBean.periodDetailInfo.isDisplay || !hasIntelligenceSession())

    /**
     * A past day with period sessions still uses the intelligence view, even without intelligence
     * sessions.
     */
    fun canShowIntelligenceView() = hasIntelligenceSession() || (isPastDate() && hasPeriodSession())

    /**
     * Before any date is selected the stamp is 0, so this reports true.
     */
    fun isPastDate() = (userCalendarSelectDateStamp * 1000) < mTodayStamp

    fun hasPeriodSession() = userCalendarDateInfoBean.periodDetailInfo.sessionList.isNotEmpty()

    fun hasPlanSession() = userCalendarDateInfoBean.dateProgram.isNotEmpty()

    /**
     * Past days never allow it, today always does, and future days only for VIP users.
     */
    fun dayCanShowPeriodSetView() = if (userCalendarSelectDateStamp * 1000 < mTodayStamp) {
        false
    } else {
        userCalendarSelectDateStamp * 1000 == mTodayStamp || UserManager.isVip()
    }

    fun selectDateIsToday() = TextUtils.equals(userCalendarSelectDate, mTodayText)

    /**
     * True only when today is selected, has no sessions, and the flag equals "1".
     */
    fun tomorrowOpenIntelligence() = if (selectDateIsToday()
            && userCalendarDateInfoBean.intelligence.sessionList.sessions.isEmpty()) {
        TextUtils.equals("1", userCalendarDateInfoBean.intelligence.hasFutureSchedule)
    } else {
        false
    }
}

const val INTELLIGENCE_USER_COUNT = "intelligence_user_count"
/**
 * Returns the display text for a stored counter that is seeded once and then grows with elapsed
 * days.
 */
fun intelligenceUserCount(): String {
    @Suppress("UNCHECKED_CAST")
    val intelligenceCount: Pair<Long, Int> = KVDataStore.getInstance().get(INTELLIGENCE_USER_COUNT, Pair::class.java) as Pair<Long, Int>?
            ?: Pair(System.currentTimeMillis(), 0)
    val firstOpenTime = intelligenceCount.first
    var count = intelligenceCount.second
    // Values above 999999 are shown as "999999+" without being stored again.
    return if (count > 999999) {
        "999999+"
    } else if (count == 0) {
        // nextInt(20001) yields 0 to 20000, so the seed falls between 90000 and 110000.
        count = Random().nextInt(20001).plus(90000)
        KVDataStore.getInstance().put(INTELLIGENCE_USER_COUNT, Pair(firstOpenTime, count))
        count.toString()
    } else {
        // Nothing is added until a full day has passed.
        if (System.currentTimeMillis() - firstOpenTime > DateUtils.DAY_IN_MILLIS) {
            // A single draw of 0 to 1000 is multiplied by whole elapsed days, so 2.5 days adds
            // twice the draw.
            count = count.plus(Random().nextInt(1001) * ((System.currentTimeMillis() - firstOpenTime) / DateUtils.DAY_IN_MILLIS).toInt())
            // Saving the current time restarts the day count from now, so the same days are not
            // added twice.
            KVDataStore.getInstance().put(INTELLIGENCE_USER_COUNT, Pair(System.currentTimeMillis(), count))
        }
        if (count > 999999) "999999+" else count.toString()
    }
}

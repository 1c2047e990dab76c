/*
 * One day cell of the period calendar, combining its date and timestamp with period flags and the
 * cycle record that covers it. A timestamp of 0 marks a placeholder cell, and resetPeriodInfo
 * clears the period state while keeping the date.
 */
package com.rendalor.h2.model

/**
 * 姨妈日历 每一天的bean
 */
class LocalPeriodCalendarBean(

    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var timeMills: Long = 0,

    /**
     * 标志这一天是经期
     */
    var isPeriod: Boolean = false,

    /**
     * 标志这一天是预测的经期
     */
    var isFuturePeriod: Boolean = false,

    /**
     * 当前是经期， 且是经期第一天
     */
    var isPeriodFirstDay: Boolean = false,

    var isPeriodFinallyDay: Boolean = false,

    var cycleRecord: PeriodHistoryItemBean = PeriodHistoryItemBean(),
) {
    /**
     * A cell whose timeMills is still the default 0 counts as an empty filler.
     */
    val isEmpty: Boolean
        get() = timeMills == 0L

    /**
     * The year, month, day and timeMills fields stay as they are, and the cycle record is replaced
     * with a fresh default instance.
     */
    fun resetPeriodInfo(){
        isPeriod = false
        isFuturePeriod = false
        isPeriodFirstDay = false
        cycleRecord = PeriodHistoryItemBean()
    }
}

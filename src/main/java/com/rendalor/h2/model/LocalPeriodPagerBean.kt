/*
 * Holds one calendar page: the month's day cells and its row count.
 */
package com.rendalor.h2.model

class LocalPeriodPagerBean(
    var calendarList: MutableList<LocalPeriodCalendarBean> = mutableListOf(),
    var year: Int = 0,
    var month: Int = 0,
    var lineCount: Int = 0
)

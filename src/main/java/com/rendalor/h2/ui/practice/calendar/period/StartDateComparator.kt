/*
 * Orders period records ascending by start millis; a null argument throws through the !! operator.
 */
package com.rendalor.h2.ui.practice.calendar.period

import com.rendalor.h2.model.PeriodHistoryItemBean

class StartDateComparator : Comparator<PeriodHistoryItemBean> {
    override fun compare(old: PeriodHistoryItemBean?, new: PeriodHistoryItemBean?): Int {
        return old!!.startDateLong.compareTo(new!!.startDateLong)
    }
}

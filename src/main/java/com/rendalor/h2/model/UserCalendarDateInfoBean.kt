/*
 * Carries one calendar date's details, read from JSON by Gson; unannotated properties use their
 * own names as keys.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCalendarDateInfoBean(
    @SerializedName("date_type") var dateType: Int = 0,
    @SerializedName("previous_schedule") var previousSchedule: PreviousSchedule = PreviousSchedule(),
    @SerializedName("intelligence") var intelligence: UserCalendarIntelligenceBean = UserCalendarIntelligenceBean(),
    @SerializedName("date_program") var dateProgram: List<UserCalendarPlanBean> = emptyList(),
    @SerializedName("period_info") var periodDetailInfo: PeriodDetailInfo = PeriodDetailInfo(),
    var food: Food = Food(),
    var stageName: String = "",
    var stageIndex: Int = 0
): Serializable {
    /**
     * Declared in the body, so the data class's equals, hashCode, copy and toString ignore it,
     * though Gson still maps it as dateStamp.
     */
    var dateStamp: Long = 0L
}

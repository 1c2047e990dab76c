/*
 * Describes a user's calendar over a start-to-end date range, with Gson mapping each snake_case
 * JSON key onto a property and Serializable permitting Java object serialization.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can use it,
 * leaving these empty defaults for keys absent from the JSON.
 */
data class UserCalendarDateBean(
        @SerializedName("start_date") val startDate: String = "" ,
        @SerializedName("end_date") val endDate: String = "" ,
        @SerializedName("has_content_date") var hasContentDate: List<String> = emptyList(),
        @SerializedName("done_date") var doneDate: List<String> = emptyList(),
        @SerializedName("current_program") var currentProgram: List<String> = emptyList(),
        @SerializedName("leave_info") var leaveInfo: LeaveInfo = LeaveInfo(),
        @SerializedName("period_info") var periodInfo: PeriodInfo = PeriodInfo(),
        @SerializedName("current_intelligence_id") val currentIntelligenceId: Int = 0,
        @SerializedName("is_hidden") var isHidden: Boolean = false,
        @SerializedName("practice_stage") val practiceStage: List<PracticeStage> = ArrayList()
): Serializable

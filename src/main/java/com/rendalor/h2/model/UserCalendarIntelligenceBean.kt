/*
 * Holds a user's schedule record, with fields named for Gson mapping, and its day session list.
 * Reading sessionList tags each session with a download resource keyed by userScheduleId, but only
 * while the first session has no resource id.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCalendarIntelligenceBean(
    @SerializedName("has_future_schedule")
    val hasFutureSchedule: String = "",
    @SerializedName("user_schedule_id")
    val userScheduleId: String = "",
    @SerializedName("current_weight")
    val currentWeight: Float = 0f,
    @SerializedName("goal_weight")
    val goalWeight: Float = 0f,
    @SerializedName("init_weight")
    val initWeight: Float = 0f,
    @SerializedName("create_time")
    val createTime: Long = 0,
    @SerializedName("report_id")
    val reportId: Int = 0,
    @SerializedName("member_level")
    val memberLevel: Int = 0,
    @SerializedName("page_from")
    val pageFrom: Int = 0,
    val level: Int = 0,
    @SerializedName("session_days")
    val sessionDays: Int = 0,
    @SerializedName("goal_type")
    var goalType: Int = 0,
) : Serializable {
    /**
     * Declared in the class body, so it is left out of the data class's equals, hashCode, toString
     * and copy.
     */
    @SerializedName("session_list")
    var sessionList: UserCalendarIntelligenceSessionList = UserCalendarIntelligenceSessionList()
        get() {
            // Attach download resources when the first session has none yet
            if (field.sessions.isNotEmpty() && field.sessions[0].downloadWrapper.resourceObjId.isNullOrEmpty()) {
                // Only the first session is checked, so if it already has an id, the other
                // sessions are not tagged here.
                field.sessions.forEach {
                    it.appendDownloadResource(DownloadWrapper.INTELLIGENCE_SCHEDULE, userScheduleId)
                }
            }
            return field
        }
}

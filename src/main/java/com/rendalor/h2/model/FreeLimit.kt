/*
 * Free-access limit read through Gson, made of a type code plus start and end times.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Either time being 0 counts as permanent, and limitType 2 passes both the plan and the session
 * checks.
 */
data class FreeLimit(
    @SerializedName("limit_type")
    val limitType: Int = 0,//0-会员免费, 1-计划免费, 2 课程免费
    @SerializedName("start_time")
    val startTime: Long = 0,
    @SerializedName("end_time")
    val endTime: Long = 0
) : Serializable {
    // 会员永久免费
    fun alwaysFreeLimit() = startTime == 0L || endTime == 0L

    //计划免费限制
    fun isPlanFreeLimit() = limitType !=  0

    // 课程免费限制
    fun isSessionFreeLimit() = limitType == 2
}

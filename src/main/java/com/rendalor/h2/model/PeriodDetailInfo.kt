package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName

/**
 * 周期详情的 data 部分
 */
data class PeriodDetailInfo(
    @SerializedName("is_display")
    val isDisplay: Boolean = false,
    @SerializedName("day_index")
    val dayIndex: Int = -1,
    @SerializedName("shift_start")
    val shiftStart: Int = -1,
    @SerializedName("shift_end")
    val shiftEnd: Int = -1,
    @SerializedName("session_list")
    val sessionList: List<Session> = emptyList(),
)

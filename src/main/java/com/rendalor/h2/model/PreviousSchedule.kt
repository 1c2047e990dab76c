package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName

/**
 * @desc 上次使用的计划model
 */
data class PreviousSchedule(@SerializedName("user_schedule_id")
                            val userScheduleId: String = "",
                            @SerializedName("current_weight")
                            val currentWeight: Float = 0f,
                            @SerializedName("goal_weight")
                            val goalWeight: Float = 0f,
                            @SerializedName("init_weight")
                            val initWeight: Float = 0f,
                            @SerializedName("create_time")
                            val createTime: Long = 0L,
                            @SerializedName("report_id")
                            val reportId: Int = 0,
                            @SerializedName("member_level")
                            val memberLevel: Int = 0)

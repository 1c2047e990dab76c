/*
 * Holds a goal duration read from the goal_duration JSON field.
 */
package com.rendalor.cn.model.bean

import com.google.gson.annotations.SerializedName

data class GoalDurationBean(
    @SerializedName("goal_duration") var goalDuration:Int = 0
)

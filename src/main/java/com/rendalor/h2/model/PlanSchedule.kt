package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName

import app.util.UserManager

import java.io.Serializable

/**
 * 计划排期bean
 */
data class PlanSchedule(
    @SerializedName("is_join")
    var isJoin: Boolean = false,
    
    @SerializedName("session_index")
    var sessionIndex: Int = 0,
    
    @SerializedName("upload_time")
    var uploadTime: Long = 0,
    
    val user_id: String = UserManager.getUid()
) : Serializable

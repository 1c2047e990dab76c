package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 设备管理页面的数据模型
 */
data class DeviceManagerBean(
    val id: String,
    @SerializedName("device_id")
    val cId: String = "",
    @SerializedName("device_name")
    val cName: String = "",
    @SerializedName("device_model")
    val cModel: String = "",
    @SerializedName("login_time")
    val loginTime: Long,
    var isCurrent: Boolean = false
) : Serializable

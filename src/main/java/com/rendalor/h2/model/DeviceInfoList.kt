package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 设备信息
 */
data class DeviceInfoList(
    @SerializedName("device_list")
    val list: List<DeviceManagerBean> = arrayListOf(),
) : Serializable

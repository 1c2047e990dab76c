package com.rendalor.cn.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 绑定状态实体类
 */
data class BindStatusEntity(
    @SerializedName("3")
    val x3: BindStatus = BindStatus(),
    @SerializedName("4")
    val x4: BindStatus = BindStatus(),
    @SerializedName("5")
    val x5: BindStatus = BindStatus(),
    @SerializedName("8")
    val x8: BindStatus = BindStatus(),
    @SerializedName("9")
    val x9: BindStatus = BindStatus(),
    @SerializedName("11")
    val x11: BindStatus = BindStatus()
) : Serializable {
    /**
     * 单个第三方平台的绑定状态
     */
    data class BindStatus(
        @SerializedName("bind_status")
        val bindStatus: Int = 0,
        @SerializedName("nickname")
        val nickname: String = "",
        @SerializedName("open_id")
        val openId: String = "",
        @SerializedName("unionid")
        val unionId: String = ""
    ) : Serializable
}

/*
 * Maps a scene's type and open status from JSON.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName

/**
 * A status missing from the JSON defaults to 2, so isOpen returns false.
 */
data class SceneBean(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("status")
    val status: Int = 2
) {
    /**
     * 判断当前场景功能是否为开启状态
     */
    fun isOpen() = status == 1
}

/*
 * Gson-mapped image entry: height, width, image string and a Link, each defaulting to zero or
 * empty.
 */
package com.rendalor.cn.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QrImageIphoneBean (
    @SerializedName("height") val height:Int = 0,
    @SerializedName("image") val image:String = "",
    @SerializedName("width") val width:Int = 0,
    val link:Link = Link()
): Serializable

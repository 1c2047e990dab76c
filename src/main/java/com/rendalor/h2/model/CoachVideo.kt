/*
 * Gson model of a coaching video: a link, a resource-level flag and a title, Serializable for Java
 * object streams.
 */
package com.rendalor.h2.model

import com.rendalor.cn.model.bean.Link
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CoachVideo(
    @SerializedName("link")
    val link: Link = Link(),
    @SerializedName("resource_level")
    val resourceLevel: Boolean = false,
    @SerializedName("title")
    val title: String = ""
) : Serializable

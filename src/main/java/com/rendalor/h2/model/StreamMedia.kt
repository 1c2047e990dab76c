/*
 * Holds one stream media entry mapped by Gson from the JSON keys media_cn, duration and media_en.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so Kotlin callers can construct it with no arguments.
 */
data class StreamMedia(
    @SerializedName("media_cn")
    val streamMediaCn: String = "",
    @SerializedName("duration")
    val streamMediaDuration: Int = 0,
    @SerializedName("media_en")
    val streamMediaEn: String = ""
) : Serializable

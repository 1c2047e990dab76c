/*
 * Gson model of account-closing data: nickname, three-size logo strings, level info, a
 * subscription flag, a day count and text lines, with nested classes mirroring nested JSON
 * objects.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys keep these defaults, with isSubscribe falling back to 2; textList alone is var,
 * so callers may replace it after parsing.
 */
data class CloseAccountEntity(
    @SerializedName("going_day")
    val goingDay: Int = 0,
    @SerializedName("logo")
    val logo: Logo = Logo(),
    @SerializedName("nickName")
    val nickName: String = "",
    @SerializedName("is_subscribe")
    val isSubscribe: Int = 2,
    @SerializedName("text_list")
    var textList: List<Text> = emptyList(),
    @SerializedName("user_level_info")
    val userLevelInfo: UserLevelInfo = UserLevelInfo()
) {
    data class Logo(
        @SerializedName("big")
        val big: String = "",
        @SerializedName("middle")
        val middle: String = "",
        @SerializedName("small")
        val small: String = ""
    )

    data class Text(
        @SerializedName("text")
        val text: String = ""
    )

    data class UserLevelInfo(
        @SerializedName("user_level")
        val userLevel: Int = 0,
        @SerializedName("user_level_icon")
        val userLevelIcon: String = "",
        @SerializedName("user_level_name")
        val userLevelName: String = ""
    )
}

/*
 * Holds one day of a user's schedule as mapped from JSON by Gson: the day's date and order,
 * practice counts and flags, and that day's sessions.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Counts such as sessionCount and flags such as isToday are strings, so their defaults are empty
 * strings rather than zero or false. An empty sessions list makes the bean's getter skip tagging.
 */
data class UserCalendarIntelligenceSessionList(
    @SerializedName("practice_date")
    val practiceDate: Long = 0,
    @SerializedName("day_order")
    val dayOrder: Int = 0,
    @SerializedName("day_type")
    val dayType: String = "",
    @SerializedName("practiced_count")
    val practicedCount: String = "",
    @SerializedName("practice_time")
    val practiceTime:String = "",
    @SerializedName("session_count")
    val sessionCount: String = "",
    @SerializedName("is_today")
    val isToday: String = "",
    @SerializedName("is_last_day")
    val isLastDay: String = "",
    @SerializedName("yesterday_done")
    val yesterdayDone: Boolean = false,
    @SerializedName("is_first_train")
    val isFirstTrain: Boolean = false,
    @SerializedName("sessions")
    val sessions: List<Session> = emptyList()
) : Serializable

/*
 * Represents one calendar plan session read from JSON by Gson through the SerializedName keys, and
 * can be passed between components as Parcelable or Serializable. isVip reads resourceLevel.
 * getLevel looks up display text for programId in the global config's resource level list.
 */
package com.rendalor.h2.model

import android.os.Parcelable
import app.util3.ConfigManager
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin generates a no-arg constructor; Gson can
 * then keep these defaults for keys missing from the JSON.
 */
@Parcelize
data class UserCalendarPlanBean(
        @SerializedName("program_id")
        val programId: Int = 0,
        @SerializedName("session_id")
        val sessionId: Int = 0,
        @SerializedName("session_index")
        val sessionIndex: Int = 0,
        @SerializedName("program_title")
        val programTitle: String = "",
        @SerializedName("session_title")
        val sessionTitle: String = "",
        @SerializedName("is_finish")
        val isFinish: String = "",
        @SerializedName("duration")
        val duration: Int = 0,
        @SerializedName("calories")
        val calories: Int = 0,
        @SerializedName("logo_cover")
        val logoCover: String = "",
        @SerializedName("resource_level")
        val resourceLevel: Int = 0,
        @SerializedName("program_session_count")
        val programSessionCount: Int = 0,
        @SerializedName("series_type")
        var seriesType: Int = 0,
        @SerializedName("day_index")
        val dayIndex: Int = 0,
        @SerializedName("day_sum")
        val daySum: Int = 0
) : Serializable, Parcelable {

        /**
         * 会员等级是否是会员 1：会员
         */
        fun isVip() = resourceLevel == 1

        /**
         * 会员等级文案
         */
        fun getLevel(): String {
                // The level list comes from the shared config. If it is absent, the method returns
                // an empty string rather than null.
                val resource_level_list = ConfigManager.getConfig().resource_level_list
                return if (resource_level_list == null) {
                        ""
                } else {
                        // The lookup key is programId as text, e.g. programId 12 is looked up as
                        // "12". An unknown id gives "" instead of a tab_title.
                        val programLevel = resource_level_list.getProgramLevel("$programId")
                        if (programLevel == null) {
                                ""
                        } else programLevel.tab_title
                }
        }
}

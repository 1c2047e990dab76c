/*
 * Serializable session intensity that formats its displayed minutes with a localized unit and
 * names the session XML resource for its duration.
 */
package com.rendalor.h2.model

import app.ctx.AppGlobals
import com.rendalor.cn.lite.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Intensity(
    @SerializedName("display_duration") val displayDuration: Int = 0,
    val duration: Int = 0
) : Serializable {
    fun displayDuration(): String {
        // Reads the localized unit through AppGlobals, so an application context must already be
        // available.
        return displayDuration.toString() + AppGlobals.getContext().getString(R.string.minute)
    }

    fun durationXml(): String {
        // For example, a duration of 20 yields "session_20.xml".
        return "session_$duration.xml"
    }
}

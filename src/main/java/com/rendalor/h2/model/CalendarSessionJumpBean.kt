/*
 * Serializable holder of the program id, session id, session index and entrance string; every
 * field is mutable and defaults to 0 or empty.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CalendarSessionJumpBean(
    @SerializedName("program_id") var programId: Int = 0,
    @SerializedName("session_id") var sessionId: Int = 0,
    @SerializedName("session_index") var sessionIndex: Int = 0,
    @SerializedName("entrance") var entrance: String = ""
) : Serializable

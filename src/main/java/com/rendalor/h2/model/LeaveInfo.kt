package com.rendalor.h2.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Dates stay as raw strings and default to empty.
 */
@Parcelize
data class LeaveInfo(
    @SerializedName("start_date") val startDate: String = "",
    @SerializedName("end_date") val endDate: String = ""
) : Parcelable

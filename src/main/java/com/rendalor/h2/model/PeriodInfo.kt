/*
 * Parcelable period summary holding start and end dates, cycle length, a list of date ranges and a
 * validity flag, where a cyclePeriod of -1 means unset.
 */
package com.rendalor.h2.model

import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PeriodInfo(
    @SerializedName("start_date")
    var startDate: String = "",

    @SerializedName("end_date")
    var endDate: String = "",

    @SerializedName("cycle_period")
    var cyclePeriod: Int = -1,

    val list: MutableList<PeriodInfoListBean> = mutableListOf(),

    @SerializedName("is_valid")
    var isValid: Boolean = false
) : Parcelable {

    /**
     * True when either date string is empty or cyclePeriod is still -1, whatever isValid or the
     * list holds.
     */
    val isEmpty: Boolean get() {
        return TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate) || cyclePeriod == -1
    }
}

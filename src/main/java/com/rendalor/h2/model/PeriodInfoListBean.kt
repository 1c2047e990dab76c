/*
 * Parcelable pair of start and end date strings, used as the element type of PeriodInfo's list.
 */
package com.rendalor.h2.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PeriodInfoListBean(
    @SerializedName("start_date")
    val startDate: String = "",

    @SerializedName("end_date")
    val endDate: String = ""
) : Parcelable

/*
 * Holds one period's start and end date strings, plus two long fields that default to zero and
 * have no serialized names.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName

data class PeriodHistoryItemBean(
    @SerializedName("start_date")
    var startDate: String = "",

    @SerializedName("end_date")
    var endDate: String = "",

    var startDateLong: Long = 0L,
    var endDateLong: Long = 0L
)

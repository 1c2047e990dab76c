/*
 * Wraps the list of period records read from the "user_records" JSON field.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName

data class PeriodHistoryBean(
    @SerializedName("user_records")
    val userRecords: MutableList<PeriodHistoryItemBean> = mutableListOf()
)

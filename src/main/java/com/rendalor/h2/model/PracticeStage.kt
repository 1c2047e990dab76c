/*
 * Holds one practice stage as a Parcelable, with fields read from JSON.
 */
package com.rendalor.h2.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * sessionCount and completeSessionCount carry no SerializedName, so Gson matches them by field
 * name; being var, callers can update them.
 */
@Parcelize
data class PracticeStage(@SerializedName("stage")
                         val stage: Int = 0,
                         @SerializedName("name")
                         val name: String = "",
                         @SerializedName("last_day")
                         val lastDay: Int = 0,
                         var sessionCount: Int = 0,
                         var completeSessionCount: Int = 0) : Parcelable

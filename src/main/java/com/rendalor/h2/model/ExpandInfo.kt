/*
 * Gson-mapped holder for one category id, which defaults to 0.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpandInfo(
    @SerializedName("yoga_school_category_id")
    val yogaSchoolCategoryId: Int = 0
) : Serializable

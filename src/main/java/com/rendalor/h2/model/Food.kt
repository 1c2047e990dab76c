/*
 * Serializable breakfast, lunch and dinner strings, all empty by default.
 */
package com.rendalor.h2.model

import java.io.Serializable

/**
 * 饮食相关的数据
 */
data class Food(
    val breakfast: String = "",
    val lunch: String = "",
    val dinner: String = "",
) : Serializable {
    /**
     * True when any one meal string is non-empty.
     */
    fun isNotEmpty() = breakfast.length>0 || lunch.length>0 || dinner.length>0
}

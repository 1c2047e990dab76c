/*
 * Carries answers across Android components via @Parcelize, defaulting to age 30, weight 50,
 * height 160, gender -1, body type 3.
 */
package com.rendalor.cn.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObCommonQuestions(
    var age: Int = 30,
    var weight: Int = 50,
    var gender: Int = -1,
    var height: Int = 160,
    var bodyTypeCurrent: Int = 3,
    var obCommonQuestionsSelect: ObCommonQuestionsSelect = ObCommonQuestionsSelect()
):Parcelable

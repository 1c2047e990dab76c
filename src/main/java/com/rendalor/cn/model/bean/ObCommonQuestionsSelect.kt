/*
 * Pairs each of four questions (age, height, weight, current body type) with its own
 * ObQuestionItemBean, created fresh for every instance; gender has no entry.
 */
package com.rendalor.cn.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObCommonQuestionsSelect(
    var age: ObQuestionItemBean = ObQuestionItemBean(),
    var height:ObQuestionItemBean = ObQuestionItemBean(),
    var weight:ObQuestionItemBean = ObQuestionItemBean(),
    var bodyTypeCurrent:ObQuestionItemBean = ObQuestionItemBean(),
):Parcelable

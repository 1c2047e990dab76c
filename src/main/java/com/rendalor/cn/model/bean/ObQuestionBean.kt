/*
 * Carries question items plus gender, name and registration days, mapped from JSON keys by Gson
 * and passed as a Parcelable.
 */
package com.rendalor.cn.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObQuestionBean(
    @SerializedName("list")
    val list: List<ObQuestionItemBean> = arrayListOf(),
    @SerializedName("gender")
    val gender: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("register_days")
    val registerDays: Int = 0,
    var commonQuestions:ObCommonQuestions = ObCommonQuestions()
) : Parcelable{
    fun valid():Boolean{
        // Only the list counts; empty means invalid.
        return list.isNotEmpty()
    }
}

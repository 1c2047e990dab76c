/*
 * Holds one question as Gson reads it from the JSON keys in @SerializedName, and can be written to
 * a Parcel. Every parameter has a default, so Kotlin emits a no-argument constructor, and fields
 * missing from the JSON keep these defaults, such as -1 for the type and part counters.
 */
package com.rendalor.cn.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the primary constructor properties, so every field here,
 * including both gender beans, is carried.
 */
@Parcelize
data class ObQuestionItemBean(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("question_type")
    var questionType: Int = -1,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("title_highlight_name")
    var titleHighlightName: String = "",
    @SerializedName("title_highlight_color")
    var titleHighlightColor: String = "",
    @SerializedName("sub_title")
    var subTitle: String = "",
    @SerializedName("checkbox")
    var checkbox: Boolean = false,//是否需要进入除重页面,false=不需要
    @SerializedName("button_style")
    var buttonStyle: Int = 1,
    @SerializedName("question_male")
    val questionMale: ObQuestionGenderBean = ObQuestionGenderBean(),
    @SerializedName("question_female")
    var questionFemale: ObQuestionGenderBean = ObQuestionGenderBean(),
    @SerializedName("number_of_rows")
    var numberOfRows: Int = 1,    //1=题目选项占一行,2=题目选项平分两行
    /**
     * 子选项是否有图片
     */
    @SerializedName("option_has_picture")
    var optionHasPicture: Int = 0,
    /**
     * 小节名称
     */
    @SerializedName("part_name")
    var partName: String = "",
    /**
     * 小节索引
     */
    @SerializedName("part_index")
    var partIndex: Int = -1,
    /**
     * 小节总数
     */
    @SerializedName("part_total")
    var partTotal: Int = -1,
    /**
     * 某小节题目总数
     */
    @SerializedName("part_question_total")
    var partQuestionTotal: Int = -1,
    /**
     * 某个小节某题索引
     */
    @SerializedName("part_question_index")
    var partQuestionIndex: Int = -1
) : Parcelable {

    /**
     * 是否为双列
     */
    fun isDoubleColumn(): Boolean = numberOfRows == 2

    /**
     * Only 1 gives true, so the default 0 or any other number means no picture. This function can
     * share the property's name because the property's JVM getter is getOptionHasPicture.
     */
    fun optionHasPicture(): Boolean {
        return optionHasPicture == 1
    }
}

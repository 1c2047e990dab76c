/*
 * Holds onboarding flow settings that Gson reads from JSON, with defaults for absent fields. Its
 * process type decides whether onboarding runs and whether the user counts as new or old.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName

data class ObEntity(@SerializedName("ob_process_type") var obProcessType: Int = 0,
                    @SerializedName("process_id") var processId: String = "",
                    @SerializedName("biz_id") var bizId: String = "",
                    @SerializedName("operation_display_image") val operationDisplayImage: String = "",
                    @SerializedName("operation_display_image_size") val operationDisplayImageSize: ProductImageSize = ProductImageSize(),
                    @SerializedName("static_diagram") val staticDiagram: String = "",
                    @SerializedName("slideshow") val slideshow: List<String> = arrayListOf(),
                    @SerializedName("gender") val gender: String = "",
                    //OB9问答排列顺序
                    @SerializedName("ob9_question_sort") var ob9QuestionSort: List<String> = arrayListOf(),
                    @SerializedName("ob9_transitional_type") var ob9TransitionalType: Int = 2,
) {
    /**
     * Any nonzero type enters onboarding, so type 3 returns true here while both isNewUser and
     * isOldUser are false.
     */
    fun needEnterOb(): Boolean = obProcessType != 0
    val isNewUser get() = obProcessType == 1
    val isOldUser get() = obProcessType == 2
}

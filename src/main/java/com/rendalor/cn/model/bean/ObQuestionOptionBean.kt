/*
 * Describes one answer option parsed from JSON, and its equality compares a joined string of
 * fields.
 */
package com.rendalor.cn.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObQuestionOptionBean(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("image")
    var image: String = "",
    @SerializedName("select_image")
    var selectImage: String = "",
    @SerializedName("value")
    var value: String = "",
    @SerializedName("sub_title")
    var subTitle: String = ""
) : Parcelable {


    /**
     * The joined string leaves out selectImage, so two options that differ only in their selected
     * image are equal.
     */
    private val info: String
        get() = title + image + value + subTitle

    override fun equals(other: Any?): Boolean {
        return other is ObQuestionOptionBean && info == other.info
    }

    /**
     * The hash comes from the same string, so options that are equal also hash alike in sets and
     * maps.
     */
    override fun hashCode(): Int {
        return info.hashCode()
    }

    /**
     * 全选选项
     */
    fun isAll(): Boolean = value == "5"
}

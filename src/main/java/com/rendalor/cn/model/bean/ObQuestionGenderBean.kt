/*
 * Holds an image with its width and height, answer options and a numeric interval, mapped from
 * JSON by Gson and Parcelable.
 */
package com.rendalor.cn.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObQuestionGenderBean(
    @SerializedName("image")
    var image: String = "",
    @SerializedName("image_width")
    var imageWidth: Int = 0,
    @SerializedName("image_height")
    var imageHeight: Int = 0,
    @SerializedName("options")
    var options: List<ObQuestionOptionBean> = arrayListOf(),
    @SerializedName("interval")
    var interval: ObQuestionIntervalBean = ObQuestionIntervalBean()
) : Parcelable{

    fun getOption(index:Int):ObQuestionOptionBean?{
        // With three options, index 0 to 2 returns an entry and 3 or more returns null.
        return if(index<options.size){
            options[index]
        }else{
            null
        }
    }
}

/*
 * Gson-mapped tag group with a description and option list, plus editable text and a type kept on
 * the client; dealOther caps the options and appends one more.
 */
package com.rendalor.cn.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//题目标签类型实体类
data class TagEntity (
    @SerializedName("desc") val desc : String = "",
    @SerializedName("list") val detailList : ArrayList<TagDetailEntity> = ArrayList(),
    var editTextContent : String = "",
    var type : Int = 0
): Serializable {
    //处理其他
    fun dealOther(){
        if (detailList.size > 6){
            // Clearing this subList view removes items from index 6 on in detailList itself, so a
            // list of 9 keeps 6 and ends with 7 after the append.
            val tempList = detailList.subList(6,detailList.size)
            tempList.clear()
        }
        //添加其他
        detailList.add(TagDetailEntity(0,"其他",false))
    }
}

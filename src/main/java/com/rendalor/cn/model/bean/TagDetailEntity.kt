package com.rendalor.cn.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//题目标签类型实体类
data class TagDetailEntity (
    @SerializedName("id") val id : Int = 0,
    @SerializedName("name") val name : String = "",
    var isSelected : Boolean = false
): Serializable

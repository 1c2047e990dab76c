package com.rendalor.cn.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Description：收藏修习实体
 */
data class CollectMeditationEntity(
    val id:Int = 0,
    val type:Int = 0,
    @SerializedName("logo_cover")
    val logoCover:String = "",
    val title:String = "",
    val desc:String = "",
    val capacity:String = "", //容量
    var isSelected:Boolean = false,//是否被点击了,选中了
):Serializable

/*
 * Maps one action's detail JSON through Gson, binding each property to a snake_case key with
 * @SerializedName. Every property has a default, so a missing key leaves an empty list, an empty
 * string, 0, false or a null coachVideo. The class implements Serializable, so instances can be
 * written with Java serialization.
 */
package com.rendalor.h2.model

import com.rendalor.cn.model.bean.ActionDetailBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isCollect is the only var, so the collect state can change on an existing instance while every
 * other field stays fixed. The four elective lists are List<Any>, so their elements are whatever
 * Gson builds for untyped JSON.
 */
data class ActionDetail(
    @SerializedName("action_elective")
    val actionElective: List<Any> = arrayListOf(),
    @SerializedName("cate_title")
    val cateTitle: String = "",
    @SerializedName("coach_video")
    val coachVideo: CoachVideo? = null,
    @SerializedName("effect_title")
    val effectTitle: List<String> = arrayListOf(),
    @SerializedName("extend")
    val extend: List<ActionDetailBean.ExtendDesc> = arrayListOf(),
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_collect")
    var isCollect: Boolean = false,
    @SerializedName("kol_elective")
    val kolElective: List<Any> = arrayListOf(),
    @SerializedName("level_sub_title")
    val levelSubTitle: String = "",
    @SerializedName("level_title")
    val levelTitle: String = "",
    @SerializedName("logo_detail")
    val logoDetail: String = "",
    @SerializedName("place_title")
    val placeTitle: List<String> = arrayListOf(),
    @SerializedName("program_elective")
    val programElective: List<Any> = arrayListOf(),
    @SerializedName("sanskrit_title")
    val sanskritTitle: String = "",
    @SerializedName("session_elective")
    val sessionElective: List<Any> = arrayListOf(),
    @SerializedName("share_url")
    val shareUrl: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("video_url")
    val videoUrl: String = ""
) : Serializable

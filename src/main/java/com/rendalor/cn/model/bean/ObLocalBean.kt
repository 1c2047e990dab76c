/*
 * Holds a user's answers in one mutable, parcelable object. Most fields start at -1, age at 30,
 * and height and weights at 0. reset restores those defaults but keeps showJump, obType and
 * goalType. getParams builds a request from gender and height only. The helpers compare obType,
 * goalType and gender with fixed codes.
 */
package com.rendalor.cn.model.bean

import android.os.Parcelable
import com.evvavo.http.model.HttpParams
import kotlinx.parcelize.Parcelize

/**
 * The Parcelable code is generated from the primary constructor's properties, so any field added
 * there travels through a parcel with no extra code.
 */
@Parcelize
data class ObLocalBean(
        //是否可跳转下一页
        var showJump: Boolean = false,
        //来自智能化引导页还是智能化推荐页
        var obType: Int = 7,
        //是否为用户第一次进入app或重新安装app 1:是
        var goalType: Int = 1,
        //性别 1男
        var gender: Int = -1,
        //身材现状
        var bodyTypeCurrent: Int = -1,
        //身材需要
        var bodyTypeTarget: Int = -1,
        var practiceSite: Int = -1,//运动场地
        var selectSites: List<Int> = arrayListOf(),
        //瑜伽水平
        var level: Int = -1,
        var practiceTime: Int = -1,
        //支撑力量
        var plankSupport: Int = -1,
        //站立体前屈
        var hitGroundWhenStanding: Int = -1,
        //年龄
        var age: Int = 30,
        //身高
        var height: Int = 0,
        //体重现状
        var weightCurrent: Int = 0,
        //体重目标
        var weightTarget: Int = 0,
        //什么样的身材才能满意?
        var perfectBody: Int = -1,
        var healthy: Int = -1,
        //你多久运动一次？
        var practiceEfficient: Int = -1,
        //什么是好的健身方式？
        var pleasureRelax: Int = -1,
        var haveInsomnia: Int = -1,
        var sedentary: Int = -1,//久坐吗？
        var standingHabits: Int = -1,
        var physicalProblem: MutableList<Int> = arrayListOf(),
        var postureProblem: MutableList<Int> = arrayListOf(),
        var improveSkill: Int = -1,
) : Parcelable {

    /**
     * Every other field keeps its default and only obType changes; for example, ObLocalBean(6)
     * makes fromIntelligence() true.
     */
    constructor(abType: Int) : this() {
        obType = abType
    }

    /**
     * An unanswered gender goes out as -1 and an unset height as 0.
     */
    fun getParams(): HttpParams {
        val params = HttpParams()
        params.put("gender", gender)
        params.put("height", height)
        return params
    }

    /**
     * New lists are assigned instead of clearing the old ones, so a list reference taken before
     * the call keeps its items.
     */
    fun reset() {
        gender = -1
        bodyTypeCurrent = -1
        bodyTypeTarget = -1
        practiceSite = -1
        selectSites = arrayListOf()
        level = -1
        practiceTime = -1
        plankSupport = -1
        hitGroundWhenStanding = -1
        age = 30
        height = 0
        weightCurrent = 0
        weightTarget = 0
        perfectBody = -1
        healthy = -1
        practiceEfficient = -1
        pleasureRelax = -1
        haveInsomnia = -1
        sedentary = -1
        standingHabits = -1
        physicalProblem = arrayListOf()
        postureProblem = arrayListOf()
        improveSkill = -1
    }

    /**
     * 来自智能化推荐页丢过来的数据
     */
    fun fromIntelligence() = obType == 6

    /**
     * 是智能化推荐页面丢过来的数据 && 是用户第一次进入app或重新安装app
     */
    fun fromIntelligenceAndFirstGoal() = obType == 6 && goalType == 1

    /**
     * 性别是男
     */
    val isMale get() = gender == 1

    /**
     * obType == 7 默认的数据
     */
    fun isOb7() = obType == 7
}

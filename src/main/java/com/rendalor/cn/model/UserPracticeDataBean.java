/*
 * Holds a user's practice statistics parsed from JSON: Gson fills the four annotated int fields
 * from snake_case keys, and the last three fields start with built-in values of 10, 30 and 80.
 */
package com.rendalor.cn.model;

import com.google.gson.annotations.SerializedName;

public class UserPracticeDataBean {

    /**
     * practice_days : 0   累计修习天数
     * play_time : 0   累计修习总时长（秒）
     * day_play_time : 0  今日累计修习时长（秒）
     * day_play_calorie : 0  今日累计消耗卡路里
     */

    @SerializedName("practice_days")
    public int practiceDays;
    @SerializedName("play_time")
    public int playTime;
    @SerializedName("day_play_time")
    public int dayPlayTime;
    @SerializedName("day_play_calorie")
    public int dayPlayCalorie;
    public int localGoalDuration = 10;       //本地保存的每日目标
    public int todayDuration = 30;           //今日修习时长
    public int todayCalories = 80;
}

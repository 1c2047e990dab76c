/*
 * Personalized training plan data: the goal, a day-by-day schedule of sessions, selectable
 * practice times, duration and calorie summaries and an optional link. The string defaults on the
 * consumption and average-duration fields remain whenever the JSON omits those keys, because Gson
 * only sets fields it finds. linkAvailable is the one check the class makes.
 */
package com.rendalor.h2.model;

import android.text.TextUtils;

import com.rendalor.cn.model.bean.Link;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntelligenceSchedule implements Serializable {

    public String goal;
    public String content;
    public Link link;
    /**
     * Gson fills isFirst from is_first.
     */
    @SerializedName("is_first")
    public int isFirst;
    /**
     * 生成的个性化的训练计划
     */
    public List<Schedule> schedule;
    /**
     * 默认选中的练习模式
     */
    public int max_session_count;
    /**
     * 右侧提示语
     */
    public String show_text;
    /**
     * 每日消耗免费
     */
    @SerializedName(value = "everyday_consume_free")
    public String everydayConsumeFree ="";

    /**
     * 每日消耗付费
     */
    @SerializedName("everyday_consume_payment")
    public String everydayConsumePayment="";
    /**
     * 平均时长免费
     */
    @SerializedName("avg_session_duration_free")
    public String avgSessionDurationFree="0";
    /**
     * 平均时长付费
     */
    @SerializedName("avg_session_duration_payment")
    public String avgSessionDurationPayment="0";


    /**
     * Each entry carries a selected flag marking which practice time option is selected.
     */
    public List<PracticeTime> practice_time_list;
    /**
     * 减脂/增强体能的文字：减脂 0.1 Kg
     */
    public PracticeInfo weight;
    /**
     * 平均时长/次（单位：min）
     * i. 每次平均时长初始值为20分钟；
     * ii. 选择15分钟/次，平均时长变为15分钟
     * iii. 选择30分钟/次，平均时长变为30分钟
     */
    public PracticeInfo average_duration;
    /**
     * 预计每次消耗 （单位：kcal）
     * i. 每次预计消耗初始值为100卡路里；
     * ii. 选择15分钟/次，30分钟/次，预计每次消耗也会发生变化（参考 练习总时长x每分钟预计消耗 ； 每分钟预计消耗参考来源： 测算同原订阅流程）
     * iii. 示例：选择20分钟/次，每分钟预计消耗为X kcal
     * 初始值显示为 20x7=140 （kcal）
     * 选择15分钟/次 则显示为  15x7=105 （kcal）
     */
    public PracticeInfo total_calorie;


    /**
     * One schedule day: day_type holds that day's type code and session_list holds the sessions
     * for that day.
     */
    public class Schedule implements Serializable{
        public int day_type;
        public ArrayList<Session> session_list;
    }

    public class Session implements Serializable{
        public int session_id;
        public String title;
        public String duration;
        public String logo_cover;
        public int calorie;
        public int member_level;
    }

    /**
     * One shared shape for the weight, average_duration and total_calorie summaries: a label, a
     * value and a unit.
     */
    public class PracticeInfo implements Serializable {
        public String text;
        public String value;
        /**
         * 单位：kg
         */
        public String unit;
    }

    public class PracticeTime implements Serializable{
        public String text;
        /**
         * 练习的时间点
         */
        public String practice_day_type;
        public boolean selected;
    }

    public boolean linkAvailable(){
        // All three must hold: a link object, a positive link_type and non-empty link_content. A
        // link with type 0 or an empty content counts as unavailable.
        return link!=null && link.link_type>0 && !TextUtils.isEmpty(link.link_content);
    }
}

/*
 * Describes one pose's details as received from JSON: names and level text, media and share links,
 * and a collected flag. It also holds nested lists of extended description sections, effect labels
 * and place labels, plus a coach summary with its jump target. Every nested type is Serializable,
 * so the whole object graph can be passed as one serialized value.
 */
package com.rendalor.cn.model.bean;

import java.io.Serializable;
import java.util.List;

public class ActionDetailBean implements Serializable {

    /**
     * "id": "1",
     * "title": "拱背式",
     * "sanskrit_title": "Marjaryasana",
     * "level_title": "A级",
     * "level_sub_title": "休息动作/低阶动作",
     * "is_collect": false,
     */

    public String id;
    /**
     * Field names match the snake_case JSON keys exactly, because the class has no name
     * annotations.
     */
    public String title;
    public String sanskrit_title;
    public String level_title;
    public String level_sub_title;
    public String video_url;
    public String image_pad;
    public String image_phone;
    public String share_url;
    public boolean is_collect;

    public List<com.rendalor.cn.model.bean.ActionDetailBean.ExtendDesc> extend_desc;
    public List<String> effect_title;
    public List<String> place_title;

    public com.rendalor.cn.model.bean.ActionDetailBean.CoachConcise coach_concise;

    public static class CoachConcise implements Serializable {
        public int member_level;        //课程会员等级 0免费课程  1初级VIP   2高级VIP
        public int member_level_low;    //5老会员低价，9老会员专享
        public int link_type;           //教练简介跳转类型  1教练主页，2课程详情页，3VIP购买中心
        public String link_id;          //教练简介跳转ID
        public String link_content;     //教练简介跳转内容
        public String link_title;       //教练简介跳转链接标题标题
        public List<String> member_level_array;
    }

    public static class ExtendDesc implements Serializable {
        public int desc_type;   //列表样式 0普通列表，1图文列表
        public String title;
        public List<String> image_list;
        public List<String> text_list;
    }
}

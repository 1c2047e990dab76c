/*
 * Holds one page of action entries, with page_num and the ActionBean list that Gson fills.
 */
package com.rendalor.cn.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class YogasanasBean implements Serializable{
    public int page_num;
    public List<ActionBean> list;


    /**
     * Non-static inner class, so each ActionBean is tied to an enclosing YogasanasBean instance.
     */
    public class ActionBean implements Serializable{

        /*
        "id":"1",
        "name":"体式1",
        "action_type": 1,
        "source_type": 7], //体式类型 1体式, 2目标动作, 3分解动作, 4相关训练]
        "level_title": "第一次",
        "level_sub_title": "学习第一个体式"
        */
        @SerializedName(alternate = {"action_id"},value = "id")
        public String id;

        /**
         * Alternate keys let one field accept several payload shapes: name also reads "title", and
         * small_image also reads "image" or "logo_cover". When more than one is present, Gson
         * keeps the last one it reads.
         */
        @SerializedName(alternate = {"title"},value = "name")
        public String name;

        @SerializedName(alternate = {"image","logo_cover"},value = "small_image")
        public String small_image;

        public int action_type;

        public int source_type;

        public String level_title;

        public String level_sub_title;
    }
}

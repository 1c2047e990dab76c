/*
 * Holds the Gson-mapped list of recently practised resources, which filterCourse can narrow to
 * chosen resource types.
 */
package com.rendalor.h2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecentlyPracticeBean implements Serializable {

    public List<ListBean> list;

    /**
     * 只保留 resource_type 为 1、2、6 的数据
     */
    public void filterCourse() {
        // A null list is left alone. Otherwise the field is replaced by a new list in the original
        // order, e.g. types [1, 3, 6, 2] become [1, 6, 2], and the old list object is not
        // modified.
        if (list == null) return;
        ArrayList<ListBean> data = new ArrayList<>();
        // Elements must be non-null, because each one's resourceType is read.
        for (ListBean bean : list) {
            switch (bean.resourceType) {
                case 1:
                case 2:
                case 6:
                    data.add(bean);
                    break;
                default:
                    break;
            }
        }
        list = data;
    }

    public static class ListBean implements Serializable {

        @SerializedName("resource_id")
        public int resourceId;
        @SerializedName("resource_type")
        public int resourceType;
        public String title;
        @SerializedName("sub_title")
        public SubTitleBean subTitle;
        @SerializedName("logo_cover")
        public String logoCover;
        @SerializedName("o2_session_id")
        public String o2SessionId;
        @SerializedName("schedule_id")
        public int scheduleId;

        public String status;


        /**
         * Null whenever program_extend is absent from the JSON, so readers need a null check.
         */
        @SerializedName("program_extend")
        public ListBean.ProgramExtendBean programExtend;

        public static class SubTitleBean implements Serializable {
            public String prefix;
            public String content;
        }


        public static class ProgramExtendBean implements Serializable {
            @SerializedName("is_limit")
            public boolean isLimit;
            @SerializedName("is_vip")
            public boolean isVip;
            @SerializedName("finish_sum")
            public int finishSum;
            @SerializedName("session_sum")
            public int sessionSum;
            @SerializedName("logo_cover")
            public String logoCover;
            @SerializedName("practice_times")
            public int practiceTimes;
        }
    }

}

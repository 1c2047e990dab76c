/*
 * Report data for a personalized plan: a process label and a PracticeInfo made of several Duration
 * groups. Each group holds top, center and bottom DescribeMessage texts. The accessors hand back
 * empty objects for missing parts so callers can chain calls without null checks. getTitleSplit
 * cuts a title at each letter x and interleaves the pieces with replacement values.
 */
package com.rendalor.h2.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class IntelligenceScheduleReport {

    /**
     * process : 普拉提
     * practice_info : {"finish_session":{"bottom":{},"top":{},"center":{}},
     * "finish_duration":{"bottom":{},"top":{},"center":{}},
     * "practice_duration":{"bottom":{},"top":{},"center":{}},
     * "approximate":{"bottom":{},"top":{},"center":{}}}
     * 减脂 0.1kg
     * 稳定和增强体能
     */

    public String process;
    public PracticeInfo practice_info;

    public PracticeInfo getPracticeInfo() {
        // Returns a new empty PracticeInfo on each call without storing it, unlike
        // getFinishedSessionText and getBottom, which keep the object they create.
        if (practice_info == null) {
            return new PracticeInfo();
        }
        return practice_info;
    }

    public static class PracticeInfo {
        /**
         * 本次完成的课次
         */
        public Duration new_finished_session_text;
        /**
         * 累计完成的课次
         */
        public Duration duration;
        /**
         * finish_duration : 累计练习时长
         */
        public Duration calorie;
        /**
         * time_interval
         */
        @SerializedName("time_interval")
        public Duration timeInterval;
        /**
         * 累计练习时长
         */
        @SerializedName("daily_duration")
        public Duration dailyDuration;
        /**
         * 详细的时间
         */
        @SerializedName("long_duration")
        public Duration longDuration;

        public Duration getFinishedSessionText() {
            // Stores the created Duration, so later calls and callers share the same object.
            if (new_finished_session_text == null) {
                new_finished_session_text = new Duration();
            }
            return new_finished_session_text;
        }
    }

    public static class Duration {
        public DescribeMessage top;
        public DescribeMessage center;
        public DescribeMessage bottom;

        public DescribeMessage getBottom() {
            if (bottom == null) {
                bottom = new DescribeMessage();
            }
            return bottom;
        }
    }

    public static class DescribeMessage {
        public String title;//标题，title中x有几个，重新分割的子集就有几个
        public String content;//文案，bottom
        //替换的文案 center + 单位
        public String[] replace_content;

        public String[] getReplaceContent() {
            if (replace_content == null) {
                // Each call on a missing array returns a new zero-length array, so callers can
                // loop without a null check.
                return new String[0];
            }
            return replace_content;
        }

        /**
         * Interleaves the pieces of title split on "x" with replacement values. For example, "Done
         * x sessions in x min" with ["3","45"] gives "Done ", "3", " sessions in ", "45", " min".
         * An empty title or no replacements gives an empty list.
         */
        public List<String> getTitleSplit() {
            List<String> data = new ArrayList<>();
            if (TextUtils.isEmpty(title)) {
                return data;
            }
            if (getReplaceContent().length<=0){
                return data;
            }

            String[] titleSpilt = title.split("x");
            // String.split drops trailing empty strings, so a title made only of x characters,
            // such as "x", splits to zero pieces. With exactly one replacement "5", this branch
            // yields "" then "5".
            if (titleSpilt.length == 0 && getReplaceContent().length == 1) {
                data.add("");
                data.add(getReplaceContent()[0]);
            }
            for (int i = 0; i < titleSpilt.length; i++) {
                data.add(titleSpilt[i]);
                // Pieces beyond the replacement count get no value after them, and extra
                // replacements are dropped. For example, "Burn x" with ["5"] gives "Burn ", "5",
                // because the trailing empty piece was removed by split.
                if (i < getReplaceContent().length) {
                    data.add(getReplaceContent()[i]);
                }
            }
            return data;
        }
    }
}

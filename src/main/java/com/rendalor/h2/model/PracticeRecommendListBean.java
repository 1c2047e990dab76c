/*
 * Holds a recommended course list and, for each item, resolves a level label and a VIP marker.
 * filterCourse narrows the list to resource types 1 and 2, and getLevelTitle looks up the item's
 * level in the client configuration.
 */
package com.rendalor.h2.model;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

import policy.PlanUsagePolicy;

import app.util3.ConfigManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PracticeRecommendListBean implements Serializable {

    @SerializedName("is_recommend")
    public boolean isRecommend;
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public String title;
        public String uid;
        @SerializedName("logo_cover")
        public String logoCover;
        public String level;
        @SerializedName("member_level")
        public int memberLevel;
        @SerializedName("session_count")
        public String sessionCount;
        @SerializedName("study_count")
        public String studyCount;
        @SerializedName("resource_type")
        public int resourceType;
        @SerializedName("resource_id")
        public int resourceId;
        public String duration;
        @Ignore
        private ClientConfig.ResourceLevelList mResourceLevelList;


        /**
         * Fetches the level list from ConfigManager on first use and caches it in the item. Type 1
         * looks up a session level and type 2 a program level, keyed by the id as text. Any other
         * type, a missing list or no match gives an empty string.
         */
        public String getLevelTitle(){
            if(mResourceLevelList == null){
                mResourceLevelList = ConfigManager.getConfig().resource_level_list;
            }
            if(mResourceLevelList == null){
                return "";
            }
            ClientConfig.TagDict tagDict = null;
            if(resourceType == 1){
                tagDict = mResourceLevelList.getSessionLevel(resourceId + "");
            }else if(resourceType == 2){
                tagDict = mResourceLevelList.getProgramLevel(resourceId + "");
            }
            return tagDict != null ?  tagDict.tab_title : "";
        }

        public boolean isShowVip(){
            return PlanUsagePolicy.needsVip(memberLevel);
        }
    }

    public void filterCourse() {
        if (list == null) return;
        // This local list shadows the field; entries of types 1 and 2 are collected in order and
        // then replace the field.
        List<ListBean> list = new ArrayList<>();
        for (ListBean data : this.list) {
            if (data.resourceType == 1 || data.resourceType == 2) {
                list.add(data);
            }
        }
        this.list = list;
    }


}

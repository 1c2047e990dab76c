/*
 * Gson model for a page of content containers. The outer object carries paging and user-group
 * numbers plus a list of ContainerBean. Each ContainerBean holds a type, card style, loop type, an
 * optional title and an untyped content list. ContainerBean is parsed by ContainerBeanDeserializer
 * rather than by plain field binding, so that deserializer decides which of the sibling beans ends
 * up in the content list. The course and video beans work out a display level title on demand.
 * They read the level table from the ConfigManager config once and cache it on the bean; the other
 * beans only hold fields.
 */
package com.rendalor.h2.model;

import android.text.TextUtils;

import androidx.room.Ignore;

import com.rendalor.cn.model.bean.Link;
import com.rendalor.h2.model.deserializer.ContainerBeanDeserializer;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import policy.PlanUsagePolicy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util3.ConfigManager;

public class ContainerListBean implements Serializable {

    /**
     * Gson fills this from new_user_group_id, while userGroupId below is filled from
     * old_user_group_id.
     */
    @SerializedName("new_user_group_id")
    public int newUserGroupId;
    @SerializedName("old_user_group_id")
    public int userGroupId;
    public int page;
    public List<ContainerBean> container;
    public int size;

    @JsonAdapter(ContainerBeanDeserializer.class)
    public static class ContainerBean implements Serializable {
        /**
         * container_type : 1 ；容器类型：1-free，2-single，3-double，4-banner，203-壁纸（小）
         * container_id : 1 容器ID
         * content : 容器包含内容
         */
        public int containerType;
        public String containerId;
        /**
         * Typed as Object because one container can carry any of the bean kinds below; callers
         * must check the runtime type before casting an item.
         */
        public List<Object> content;
        public int cardStyle;
        public ContainerTitleBean bean;//标题数据
        public int loopType;

        /**
         * cardStyle:卡片风格：1-横向展示，2-竖向展示
         */
        public boolean isCourseHorStyle() {
            // True only for the session (1), plan (2) or RYT (5) codes combined with cardStyle 1.
            // For example, type 2 with cardStyle 2 gives false, and so does type 3 with cardStyle
            // 1.
            return (containerType == ContainerCourseBean.SESSION || containerType == ContainerCourseBean.PLAN || containerType == ContainerCourseBean.RYT)
                    && cardStyle == 1;
        }

        public boolean noContainer(){
            // Treats a missing list the same as an empty one, so a caller can skip the container
            // without its own null check.
            return content == null || content.isEmpty();
        }

        public boolean isCycleTimeTable(){
            // Needs both loopType 2 and the session code; a plan container with loopType 2 does
            // not count.
            return loopType == 2 && containerType == ContainerCourseBean.SESSION;
        }
    }


    public static class ContainerDividerBean implements Serializable {

    }

    /**
     * 图片 壁纸
     */
    public static class ContainerPicBean implements Serializable {
        /**
         * content_id : 1单内容ID
         * logo_cover : 图片url
         * subject_count : 2 内容数目
         */
        @SerializedName("logo_cover")
        public String logoCover;
        @SerializedName("subject_count")
        public String subjectCount;
        public String containerId;
        public String containerTitle;

        @SerializedName("content_id")
        public String contentId;

        @SerializedName("content_group_id")
        public String contentGroupId;
        public int containerType;
        @Ignore
        public String index;

        public String title;
        public String price;
        @SerializedName("link_info")
        public Link linkInfo;

    }

    /**
     * 音频
     */
    public static class ContainerAudioBean implements Serializable {
        /**
         * content_id : 1
         * logo_cover : 图片url
         * area_name : 瑜伽音频
         * sub_title : 瑜伽音频_48集
         * title : 瑜伽音频_5720299
         */
        @SerializedName("area_name")
        public String areaName;
        @SerializedName("sub_title")
        public String subTitle;
        @SerializedName("logo_cover")
        public String logoCover;
        public String title;
        public int containerType;
        public String containerId;

        public String containerTitle;
        @Ignore
        public String index;
        @SerializedName("content_id")
        public String contentId;
        @SerializedName("link_info")
        public Link linkInfo;
    }

    public static class CoachInfo implements Serializable {

        @SerializedName("coach_logo")
        public String coachLogo;
        @SerializedName("coach_desc")
        public String coachDesc;
        @SerializedName("coach_name")
        public String coachName;
    }

    /**
     * Inherits contentType, contentId and the cached mResourceLevelList from ContainerCourseBean,
     * so getLevelTitleVideo shares one cache with getLevelTitle.
     */
    public static class ContainerVideoBean extends ContainerCourseBean {

        /**
         * index : 1
         * program_id : 3
         * start_dur : 1
         * end_dur : 2
         */

        @SerializedName("index")
        public int index;
        @SerializedName("program_id")
        public String programId;
        @SerializedName("start_dur")
        public int startDur;
        @SerializedName("end_dur")
        public int endDur;
        /**
         * The initializer remains in effect when the JSON lacks video_url, because Gson only
         * overwrites fields whose key is present.
         */
        @SerializedName("video_url")
        public String videoUrl = "https://media.example/chanhou1583131890636";
        @SerializedName("coach_info")
        public CoachInfo coachInfo;

        @Ignore
        public int currentTime;//当前播放总进度
        @Ignore
        public int currentState = 0;
        public int lastState = 0;
        @Ignore
        public boolean isClickPlay = false;
        @Ignore
        public boolean isInit = false;


        /**
         * Unlike getLevelTitle, this also covers RYT and looks up plan and RYT items by programId
         * rather than contentId; session items still use contentId. Any other content type, a
         * missing table or no match gives "".
         */
        public String getLevelTitleVideo() {
            if (mResourceLevelList == null) {
                // Filled from the global config on first use; if the config has no table the field
                // stays null and the lookup is retried on the next call.
                mResourceLevelList = ConfigManager.getConfig().resource_level_list;
            }
            if (mResourceLevelList == null) {
                return "";
            }
            ClientConfig.TagDict item = null;
            if (contentType == SESSION) {
                item = mResourceLevelList.getSessionLevel("" + contentId);
            } else if (contentType == PLAN || contentType == RYT) {
                item = mResourceLevelList.getProgramLevel("" + programId);
            }
            if (item != null) {
                return item.tab_title;
            }
            return "";
        }
    }


    public static class ContainerCourseBean implements Serializable {
        /**
         * title : 训练课程_433351021
         * sub_title : 训练课程_28署名
         * member_level : 0
         * logo_cover : 封面图片url
         * content_type : 1
         * course_type : 1
         * content_id : 1
         * duration : 1
         * session_count : 1
         * practice_person : 1
         * free_limit : false
         */
        public static final int SESSION = 1;
        public static final int PLAN = 2;
        public static final int KOL = 3;
        public static final int TRAIN = 4;
        public static final int RYT = 5;

        @SerializedName("tag")
        public int tag;
        @SerializedName("sub_title")
        public String subTitle;
        @SerializedName("member_level")
        public int memberLevel;
        @SerializedName("logo_cover")
        public String coverImage;
        @SerializedName("content_type")
        public int contentType;
        @SerializedName("course_type")
        public int courseType;
        @SerializedName("content_id")
        public String contentId;
        public String containerId;

        public String containerTitle;
        public int containerType;
        public int duration;
        @SerializedName("session_count")
        public int sessionCount;
        @SerializedName("study_count")
        public int practicePerson;
        public String title;
        public int periods;
        public String part;
        @SerializedName("member_level_free")
        public List<String> memberLevelFree;

        @Ignore
        public String indexStr;
        /**
         * Cache of the level lookup table, filled lazily by the level-title methods and kept out
         * of Room.
         */
        @Ignore
        public ClientConfig.ResourceLevelList mResourceLevelList;

        /**
         * The empty default keeps showStart false when the JSON has no remaining_tips key.
         */
        @SerializedName("remaining_tips")
        public String remainingTips="";

        @SerializedName("member_level_array")
        public List<String> memberLevelArray;

        @SerializedName("free_limit")
        public boolean freeLimit;


        /**
         * Only session and plan items can get a title; RYT, KOL and TRAIN fall through to "". Both
         * branches pass contentId as a string, one to the session lookup and one to the program
         * lookup.
         */
        public String getLevelTitle() {
            if (mResourceLevelList == null) {
                mResourceLevelList = ConfigManager.getConfig().resource_level_list;
            }
            if (mResourceLevelList == null) {
                return "";
            }
            ClientConfig.TagDict item = null;
            if (contentType == SESSION) {
                item = mResourceLevelList.getSessionLevel("" + contentId);
            } else if (contentType == PLAN) {
                item = mResourceLevelList.getProgramLevel("" + contentId);
            }
            if (item != null) {
                return item.tab_title;
            }
            return "";
        }

        public boolean isCourse(){
            // Covers session and plan only, so RYT, KOL and TRAIN items are not counted as courses
            // here.
            return contentType == SESSION || contentType == PLAN;
        }

        /**
         * 是否付费
         */
        public boolean isShowVip() {
            return PlanUsagePolicy.needsVip(memberLevel);
        }

        /**
         * 付费/免费 文案
         */
        public String getUrl(){
            // The label follows isShowVip exactly, so it changes whenever PlanUsagePolicy.needsVip
            // gives a different answer for memberLevel.
            return isShowVip()?"付费":"免费";
        }


        /**
         * @return true 右下角的免费字样，判断专业版 或者 训练营 就需要展示
         */
        public boolean showXmIcon() {
            // The policy call takes ints and a comma-joined string, so the flag and the list are
            // converted first. For example, freeLimit true with levels ["2","4"] passes (1, "2,4",
            // 0).
            int freeLimitVar = freeLimit ? 1 : 0;
            String memberLevelArrayStr = getMemberLevelArrayStr();
            return PlanUsagePolicy.isXmFree(freeLimitVar,memberLevelArrayStr,0);
        }

        /**
         * @return 是否展示数课程开始时间倒计时
         */
        public boolean showStart(){
            // Needs both a non-empty tip and a nonzero periods; TextUtils.isEmpty also treats a
            // null tip as empty.
            return !TextUtils.isEmpty(remainingTips)&& periods != 0;
        }

        /**
         * Joins the levels with commas and no trailing comma. ["1","3"] gives "1,3", a single item
         * gives just that item, and an empty or missing list gives "".
         */
        public String getMemberLevelArrayStr(){
            StringBuilder memberLevelArrayStr=new StringBuilder();
            for (int i=0;i<getMemberLevelArray().size();i++){
                String memberLevel=getMemberLevelArray().get(i);
                memberLevelArrayStr.append(memberLevel);
                if (i!=getMemberLevelArray().size()-1)memberLevelArrayStr.append(",");
            }
            return memberLevelArrayStr.toString();
        }

        public List<String> getMemberLevelArray() {
            // Creates and stores an empty list when the field is missing, so the join loop and
            // other callers never see null.
            if (memberLevelArray==null)memberLevelArray=new ArrayList<>();
            return memberLevelArray;
        }
    }
}

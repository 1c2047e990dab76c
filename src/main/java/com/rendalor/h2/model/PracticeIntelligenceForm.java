/*
 * Models a user's intelligent practice schedule: calendar days with their sessions and food,
 * weight goals, reminders and display tips. The form is stored per user as Gson JSON under the
 * class name plus the user id, through save and get. Most methods go through getCalendarList,
 * which also tags sessions with download resources. calculationScrollPosition clamps the day index
 * with getPracticeDayIndex and then sets the tips for that day. getFileLength sums session sizes
 * once and caches the total.
 */
package com.rendalor.h2.model;

import android.text.TextUtils;

import androidx.room.Ignore;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.UserTarget;
import com.google.gson.annotations.SerializedName;
import com.evvavo.http.utils.GsonUtil;

import app.ctx.AppGlobals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.util.PrefsStore;
import app.util.UserManager;

import app.util3.CommonUtil;
import app.util3.DataStoreHelper;

public class PracticeIntelligenceForm implements Serializable {
    private static final long serialVersionUID = 6338644185420601549L;
    private static final String KEY = PracticeIntelligenceForm.class.getName();
    @SerializedName("practice_time")
    private final int practiceTime = -1;

    public static class ReportIntelligenceSchedule {
        public boolean showIntelligenceScheduleFeedbackDialog;//智能课表完成是否显示填用户反馈
        public boolean scrollIntelligenceToTop;//智能课表首屏是否需要滚动到本期课表最上面
    }

    public int default_duration; // 智能课表默认时长
    public ArrayList<String> duration_list;//智能课表时长集合
    @Ignore
    public boolean local;//是否是本地数据
    private List<ScheduleCalendar> session_list;//智能课表数据包括日历和课程列表
    @SerializedName("page_from")
    public int pageFrom;//页面来源
    @SerializedName("style_type")
    public int styleType;//练习风格

    @Ignore
    private long fileLength = -1;//課表大小

    @SerializedName("session_index")
    public int sessionIndex;//课程序号

    @SerializedName("time_tips")
    public String timeTips;

    @SerializedName("day_order_index")
    public int dayOrderIndex;

    public boolean is_first_train;//是否第一次练习
    public boolean notice_restart;//是否有重新开课
    public int practice_day_index;//当前日历位置
    public int report_status;//当前期是否已经生成报告

    @SerializedName("session_days")
    public int sessionDays = 0;//当前期一共有多少天课程

    public String schedule_id;//課表id

    public long schedule_end_time;//课表截止日期

    @SerializedName("goal_type")
    public int goalType = 0;

    @SerializedName("nick_name")
    public String nickName;//用户昵称

    public String user_schedule_id;//当前课表的id
    public long end_time;
    public long create_time;

    @SerializedName("member_level")
    public int memberLevel;//会员等级

    public boolean isGotoPosition = false;//是否需要定位

    public String level;

    public int height;//身高

    @Ignore
    private boolean isHasActivities;//当前课表是否有减脂健身建议

    @Ignore
    public UserTarget userTarget;

    public String goal_id;//目标id
    public float init_weight;//初始体重
    public float current_weight;//当前体重
    public float goal_weight;//目标体重
    public RemindInfo remind_info;//提醒信息

    public static class RemindInfo implements Serializable {
        private static final long serialVersionUID = 5156067479198220584L;
        public String title;//文案
        public String report_id;//报告id
    }

    @SerializedName("status")
    public int status;//当前课表状态

    @SerializedName("practice_stage")
    public List<PracticeStage> practiceStage;//练习阶段

    @Ignore
    public boolean selected;

    @Ignore
    public String tips;//提示

    @SerializedName("site_preference")
    private int bodyPartPreference; //部位偏好

    public static class Feedback implements Serializable {
        private static final long serialVersionUID = -6696312914245201398L;
        public String link_title;//链接标题
        public String link_content;//链接内容
        public int link_type;

        public boolean isNotNull() {
            return !TextUtils.isEmpty(link_content);
        }
    }

    public Feedback feedback;

    // 设置提示文案：完成时显示结束文案，否则显示提醒标题或缓存的随机语录
    private void setTips(ScheduleCalendar availableCalendar, boolean isFinish) {
        if (isFinish) {
            if (isShowReport()) {
                tips = "本期课表已结束~~\n快来看看自己的练习情况吧~~";
            } else {
                tips = "太棒啦~~\n恭喜你完成今天的全部练习~~";
            }
        } else {
            if (TextUtils.isEmpty(getRemindInfo().title)) {
                tips = PrefsStore.getStringOrEmpty("intelligence_schedule_tips" + availableCalendar.practice_date);
                if (TextUtils.isEmpty(tips)) {
                    String[] tips = AppGlobals.getYoga().getResources().getStringArray(R.array.inc_session_play_quotation_array);
                    this.tips = tips[new Random().nextInt(tips.length)].split("—")[0];
                    PrefsStore.putString("intelligence_schedule_tips" + availableCalendar.practice_date, this.tips);
                }
            } else {
                tips = getRemindInfo().title;
            }
        }
    }

    /**
     * Returns quietly on an empty calendar; any exception is only printed and leaves tips
     * unchanged.
     */
    public void calculationScrollPosition() {
        if (getCalendarList().isEmpty()) return;
        try {
            int position = getPracticeDayIndex();
            //当天课程是否全部完成
            boolean isFinish = getCalendarList().get(position).status == 2 && !getCalendarList().get(position).isHoliday() && !getCalendarList().get(position).is_last_day;
            setTips(getCalendarList().get(position), isFinish);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取当前期的日历列表，必要时为课程补充下载资源
    public List<ScheduleCalendar> getCalendarList() {
        // When no session anywhere has a resourceObjId, every session gets an
        // intelligence-schedule download resource keyed by user_schedule_id. If any session
        // already has one, the list is returned unchanged. With no days, a new empty list is
        // returned; it is not stored.
        if (session_list == null || session_list.isEmpty()) return new ArrayList<>();
        for (ScheduleCalendar sessionCalendar : session_list) {
            for (Session session : sessionCalendar.getSessionList()) {
                if (!TextUtils.isEmpty(session.getDownloadWrapper().resourceObjId)) {
                    return session_list;
                }
            }
        }
        for (ScheduleCalendar sessionCalendar : session_list) {
            for (Session session : sessionCalendar.getSessionList()) {
                session.appendDownloadResource(DownloadWrapper.INTELLIGENCE_SCHEDULE, String.valueOf(user_schedule_id));
            }
        }
        return session_list;
    }

    //课表里所有课程大小
    public long getFileLength() {
        // fileLength starts at -1, so the sum is computed on the first call and reused afterwards,
        // even if the sessions later change.
        if (fileLength < 0) {
            fileLength = 0;
            for (ScheduleCalendar sessionCalendar : getCalendarList()) {
                for (Session session : sessionCalendar.getSessionList()) {
                    fileLength += session.getFileLength();
                }
            }
        }
        return fileLength;
    }

    // 获取当天的位置
    public int getPracticeDayIndex() {
        int totalDay = getCalendarList().size();
        if (practice_day_index < 0) {
            return 0;
        } else if (practice_day_index >= totalDay) {
            return totalDay - 1;
        } else {
            return practice_day_index;
        }
    }

    /**
     * Returns the percentage of the planned loss already lost, capped at 100. For example, init
     * 70, goal 60 and current 65 give a max of 10 and a loss of 5, so a ratio of 0.5 yields 50.
     * With no planned loss, the result is 100 unless the current weight rose above the start; a
     * gain otherwise gives 0.
     */
    public int getProgress() {
        if (getMax() == 0) {
            return current_weight > init_weight ? 0 : 100;
        }
        float lostWeight = init_weight - current_weight;
        if (lostWeight > 0) {
            float ratio = CommonUtil.divideScaled(lostWeight, getMax(), 2);
            float percent = 100f * ratio;
            return percent >= 100 ? 100 : (int) percent;
        }
        return 0;
    }

    public int getTargetPosition() {
        //这里没有用去取practice_day_index而是取当前智能课表最后一个可以练习的位置
        int position = 0;
        // Checks indices 0 through size minus 2, and the last day that can be practiced wins. With
        // days 0 to 4 where days 0 to 2 can be practiced, the result is 2; it is 0 when none
        // qualify.
        for (int i = 0; i < getCalendarList().size() - 1; i++) {
            if (getCalendarList().get(i).canPractice()) {
                position = i;
            }
        }
        return position;
    }

    /**
     * Reads the form that save wrote for the current user id.
     */
    public static PracticeIntelligenceForm get() {
        return DataStoreHelper.getInstance().getObject(KEY + UserManager.getUid(), PracticeIntelligenceForm.class);
    }

    public static void save(PracticeIntelligenceForm form) {
        if (form == null) return;
        DataStoreHelper.getInstance().putString(KEY + UserManager.getUid(), GsonUtil.toJson(form));
    }

    public boolean available() {
        return session_list != null && !session_list.isEmpty();
    }

    public float getMax() {
        return init_weight - goal_weight;
    }

    public RemindInfo getRemindInfo() {
        // A missing remind_info yields a fresh empty RemindInfo that is not stored, so callers can
        // read title and report_id without null checks.
        return remind_info == null ? new RemindInfo() : remind_info;
    }

    public int getStyle() {
        return styleType;
    }

    public boolean isShowReport() {
        return !TextUtils.isEmpty(getRemindInfo().report_id);
    }

    public boolean isVip() {
        // Levels above 1 count as VIP.
        return memberLevel > 1;
    }

    public static class ScheduleCalendar implements Serializable {
        private static final long serialVersionUID = -2301493729317571868L;
        public int session_count; //课程总数
        public int practiced_count; //已练数
        public String localStageName;//带有阶段名称的header
        public PracticeStage localPracticeStage;
        public List<Session> sessions;
        public Food food;
        public long practice_date; // 练习日期
        public int status; // 计划状态 1, 2
        public boolean is_today; // 是否是今天
        public int day_type; // 日期类型，2 表示非练习日
        public int toast_status;
        public int day_order;
        public boolean is_last_day; // 是否是当前一期课表最后一天
        public int type = 0;

        /**
         * Sessions come first; food is appended only when it is non-empty and the current user is
         * VIP.
         */
        public List<Object> getListData() {
            List<Object> data = new ArrayList<>();
            if (sessions != null) {
                data.addAll(sessions);
            }
            if (food != null && food.isNotEmpty() && UserManager.isVip()) {
                data.add(food);
            }
            return data;
        }

        public float getProgress() {
            // The check on practiced_count avoids 0/0 when nothing has been practiced; 2 of 4
            // sessions gives 0.5.
            return practiced_count == 0 ? 0 : practiced_count / (float) session_count;
        }

        public List<Session> getSessionList() {
            return sessions == null ? new ArrayList<>() : sessions;
        }

        public boolean canPractice() {
            return status == 1 || status == 2;
        }

        public boolean isHoliday() {
            return day_type == 2;
        }
    }
}

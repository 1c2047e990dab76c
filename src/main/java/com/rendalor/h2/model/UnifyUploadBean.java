/*
 * Holds one practice record to upload as a Room entity whose columns are the plain fields, keyed
 * by creation time in milliseconds; the Ignore-annotated plan, session and two flags are not
 * stored. A caller fills the bean, attaches a plan or session, then calls setPlayInfo or
 * initUploadData so that setUploadType derives type, objId and session ids from session_type and
 * is_exit. Two builders turn the fields into ordered string parameter maps. createIntent advances
 * the plan schedule before handing the bean to the completion screen.
 */
package com.rendalor.h2.model;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.plan.detail.PlanRepository;

import com.rendalor.cn.module.course.session.SessionCompletedActivity;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 所有上传数据的存储bean
 */
@Entity
public class UnifyUploadBean implements Serializable {
    //上传数据所需属性
    public String action = "";
    /**
     * setUploadType and isTrial handle only 1, 2 and 9; any other value leaves type and ids
     * untouched and makes isTrial return 0.
     */
    public int session_type = 0;
    public long at_that_time;
    public long period_practice_date;

    /*自主训练/freedom参数*/
    public String action_id = "";
    public int program_id = 0;
    public long play_time = 0;

    /*instantClass/session参数*/
    public int objId = 0;
    public int type = 0;
    public int session_id = 0;
    public int session_index = 0;
    public long practice_current_time = 0;//当前课程练习位置
    public long practice_date = 0;
    public int action_count = 0;
    /**
     * 是否为退出播放页面
     * 默认为true
     */
    public boolean is_exit = true;

    @Ignore
    public Plan plan;

    /*计划中参数session*/
    @Ignore
    public Session session;


    @Ignore
    public boolean isPlanLastSession = false;

    @Ignore
    public boolean isUpload = false;


    @NonNull
    @PrimaryKey
    public long primary_key_time;

    {
        // Runs for every instance, so two beans created in the same millisecond get the same key.
        primary_key_time = System.currentTimeMillis();
    }


    /**
     * 生成action播放时长的上传实例
     *
     * @param play              CoursePlay，实现播放页面的接口类
     * @param practice_position 当前播放时间或当前视频的位置
     * @param action_id         当前action的ID
     * @param play_time         当前action已播放的时间
     * @return UnifyUploadBean, 生成的实体对象
     */
    public static UnifyUploadBean generatePlayTimeUploadBean(CoursePlay play, long practice_position, String action_id, long play_time) {
        // session_type stays 0 and no plan or session is attached, so isTrial() reports 0 for
        // beans built here.
        UnifyUploadBean uploadBean = new UnifyUploadBean();
        uploadBean.action_id = action_id;
        uploadBean.play_time = play_time;
        uploadBean.program_id = play.getPlanId();
        uploadBean.session_id = play.getSessionId();
        uploadBean.session_index = play.getSessionIndex();
        uploadBean.practice_current_time = practice_position;
        return uploadBean;
    }

    @Ignore
    private void setUploadType() {
        // For example, session_type 2 with is_exit false sets type 40 and, when plan and session
        // are both present, sets objId to the program id; with is_exit true the type is 79
        // instead.
        switch (session_type) {
            case 1://自主训练
                type = is_exit ? 78 : 2;
                if (session != null) {
                    objId = session.getSessionId();
                    session_id = session.getSessionId();
                    period_practice_date = session.getLocalPeriodPracticeDate();
                }
                break;
            case 2: //主计划课表
                type = is_exit ? 79 : 40;
                if (plan != null && session != null) {
                    objId = plan.getProgramId();
                    session_id = session.getSessionId();
                    session_index = session.getIndex();
                }
                break;
            case 9: //单节课类型
                type = is_exit ? 78 : 2;
                if (session != null) {
                    objId = session.getSessionId();
                    session_id = session.getSessionId();
                    session_index = session.getSessionIndex();
                    // play_time is in milliseconds here: 29999 divides to 29 and clears
                    // practice_date, while 30000 keeps the session's date.
                    if (is_exit && play_time / 1000 < 30) {//退出且播放时长小于30秒，practice_date=0
                        practice_date = 0;
                    } else {
                        practice_date = session.getPracticeDate();
                    }
                }
                break;
        }
    }

    /**
     * 更新课程表后创建练习完成页面的Intent
     *
     * @return Intent，要传递的参数
     */
    @Ignore
    public Intent createIntent(Context context, String shareSubject) {
        // Runs first, so the saved plan reflects this practice before the bean is passed into the
        // intent.
        updateProgramSchedule();

        return SessionCompletedActivity.newIntent(context, this, shareSubject);
    }

    /**
     * 课程练习完成时更新课程表进度
     */
    @Ignore
    private void updateProgramSchedule() {
        // Applies only to a completed, not exited, plan session after setUploadType has set objId.
        // The plan is saved whenever these checks pass, even when no progress was written.
        if (!is_exit && plan != null && session != null && objId != 0 && session_type == 2) {
            int sessionIndex = session.getIndex();
            // With 5 sessions, index 5 passes (5 > 4) and index 6 fails (5 > 5); a session already
            // marked finished is not advanced again.
            if (!session.isFinish() && plan.getSessions().size() > sessionIndex - 1) {
                if (isPlanLastSession) {
                    plan.updateProgramSchedule(practice_current_time);
                } else {
                    plan.updateProgramSchedule(sessionIndex, practice_current_time);
                }
            }
            //更新课程表
            PlanRepository.savePlan(plan);
        }
    }

    @Ignore
    public LinkedHashMap<String, String> getActionPlayUploadBean() {
        // LinkedHashMap keeps parameters in insertion order. play_time goes out as stored, whereas
        // getPracticeCompleteUploadData divides it by 1000.
        LinkedHashMap<String, String> uploadData = new LinkedHashMap<>();
        uploadData.put("action_id", action_id);
        uploadData.put("play_time", play_time + "");
        uploadData.put("program_id", program_id + "");
        uploadData.put("session_id", session_id + "");
        uploadData.put("session_index", session_index + "");
        uploadData.put("sub_session_index", "0");
        uploadData.put("practice_current_time", practice_current_time + "");
        uploadData.put("is_done", "1");
        uploadData.put("source_device", "1");
        uploadData.put("is_trial", isTrial() + "");
        if (at_that_time > 0) {
            uploadData.put("at_that_time", at_that_time + "");
        }
        return uploadData;
    }

    @Ignore
    public LinkedHashMap<String, String> getPracticeCompleteUploadData() {
        LinkedHashMap<String, String> uploadData = new LinkedHashMap<>();
        uploadData.put("objId", objId + "");
        uploadData.put("type", type + "");
        uploadData.put("is_complete", is_exit ? "0" : "1");
        uploadData.put("practice_current_time", practice_current_time + "");
        uploadData.put("is_trial", isTrial() + "");
        uploadData.put("play_time", (play_time / 1000) + "");
        uploadData.put("actions", action_count + "");

        // Types 1 and 9 skip these keys, but type 9 still gets session_index in the next block.
        if (session_type != 1 && session_type != 9) {
            uploadData.put("session_id", session_id + "");
            uploadData.put("session_index", session_index + "");
            uploadData.put("sub_session_index", "0");
        }

        // Putting session_index again keeps its first position in the map. Type 9 sends
        // practice_date even when it is 0; other types send it only when it is positive.
        if (session_type == 9 || practice_date > 0) {
            uploadData.put("session_index", session_index + "");
            uploadData.put("practice_date", practice_date + "");
        }

        uploadData.put("android_type", session_type + "");
        if (at_that_time > 0) {
            uploadData.put("at_that_time", at_that_time + "");
        }
        if (period_practice_date > 0)
            uploadData.put("period_practice_date", period_practice_date + "");

        return uploadData;
    }

    /**
     * Returned as 1 or 0 so it can go straight into the upload maps; type 2 reads the plan, and
     * types 1 and 9 read the session.
     */
    public int isTrial() {
        boolean isTrial = false;
        switch (session_type) {
            case 1:
            case 9:
                isTrial = session != null && session.isTrail();
                break;
            case 2:
                isTrial = plan != null && plan.isTrail();
                break;
        }
        return isTrial ? 1 : 0;
    }

    @Ignore
    public void setPlayInfo(long play_time, int action_count, boolean is_exit) {
        this.play_time = play_time;
        this.action_count = action_count;
        this.is_exit = is_exit;
        //设置存储类型
        setUploadType();
    }

    @Ignore
    public void initUploadData() {
        //设置存储类型
        setUploadType();
    }
}

/*
 * Builds an IntelligenceReportJumpBean from three different source records, each mapper creating a
 * default bean and assigning all nine fields in apply. For Java callers, JvmName and
 * JvmMultifileClass expose these top-level functions as static methods of a class named
 * IntelligenceReportJumpBeanLevel, which may be shared with other files. The sources differ only
 * in where reportId, sessionDays and goalType come from.
 */
@file:JvmName("IntelligenceReportJumpBeanLevel")
@file:JvmMultifileClass

package com.rendalor.h2.model

fun practiceIntelligenceForm2JumpBean(practiceIntelligenceForm: PracticeIntelligenceForm): IntelligenceReportJumpBean {
    return IntelligenceReportJumpBean().apply {
        userScheduleId = practiceIntelligenceForm.user_schedule_id
        currentWeight = practiceIntelligenceForm.current_weight
        goalWeight = practiceIntelligenceForm.goal_weight
        initWeight = practiceIntelligenceForm.init_weight
        createTime = practiceIntelligenceForm.create_time
        // A null remindInfo or report_id leaves the report id as an empty string.
        reportId = practiceIntelligenceForm.remindInfo?.report_id ?: ""
        memberLevel =
            practiceIntelligenceForm.memberLevel
        sessionDays =
            practiceIntelligenceForm.sessionDays
        goalType = practiceIntelligenceForm.goalType
    }
}

/**
 * PreviousSchedule is not read for session days or goal type, so the caller must supply both
 * values.
 */
fun previousSchedule2JumpBean(
    previousSchedule: PreviousSchedule,
    sessionDays: Int,
    goalType: Int
): IntelligenceReportJumpBean {
    return IntelligenceReportJumpBean().apply {
        userScheduleId = previousSchedule.userScheduleId
        currentWeight = previousSchedule.currentWeight
        goalWeight = previousSchedule.goalWeight
        initWeight = previousSchedule.initWeight
        createTime = previousSchedule.createTime
        // The id is turned into text with toString, so a non-String id becomes its textual form.
        reportId = previousSchedule.reportId.toString()
        memberLevel =
            previousSchedule.memberLevel
        this.sessionDays = sessionDays
        this.goalType = goalType
    }
}

fun userCalendarIntelligence2JumpBean(userCalendarIntelligenceBean: UserCalendarIntelligenceBean): IntelligenceReportJumpBean {
    return IntelligenceReportJumpBean().apply {
        userScheduleId = userCalendarIntelligenceBean.userScheduleId
        currentWeight = userCalendarIntelligenceBean.currentWeight
        goalWeight = userCalendarIntelligenceBean.goalWeight
        initWeight = userCalendarIntelligenceBean.initWeight
        createTime = userCalendarIntelligenceBean.createTime
        // The id is converted with toString, as in previousSchedule2JumpBean.
        reportId = userCalendarIntelligenceBean.reportId.toString()
        memberLevel =
            userCalendarIntelligenceBean.memberLevel
        sessionDays = userCalendarIntelligenceBean.sessionDays
        goalType = userCalendarIntelligenceBean.goalType
    }
}

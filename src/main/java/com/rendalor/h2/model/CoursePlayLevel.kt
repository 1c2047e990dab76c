/*
 * Turns plan, single-session and smart-schedule data into a CoursePlay ready for playback or
 * pre-download. Each function creates the object and copies session fields onto it. It then builds
 * the meditation from the session and playMajorInfo, and wraps the source data in a
 * UnifyUploadBean. Last, it attaches PracticeAnalytics carrying an action free type and the
 * session's action times. The file annotations make Java callers see these functions as static
 * methods of a class named CoursePlayLevel.
 */
@file:JvmName("CoursePlayLevel")
@file:JvmMultifileClass

package com.rendalor.h2.model

import app.analytics.PracticeAnalyticsBuilder
import playback.CoursePlayUtils

/**
 * 将计划、课程及智能课表数据转换为播放数据模块
 */
fun planToCoursePlay(
    preDownload: Boolean,
    resourceType: Int,
    playMajorInfo: String,
    plan: Plan,
    session: Session
): CoursePlay {
    val coursePlay = CoursePlay(resourceType, playMajorInfo)
    coursePlay.preDownload = preDownload
    coursePlay.sessionId = session.sessionId
    coursePlay.recommendSourceId = plan.programId
    // In the plan path both recommendSourceId and planId take the plan's programId, while the
    // other converters use the session id as the recommend source.
    coursePlay.planId = plan.programId
    coursePlay.sessionLogo = plan.logoDetail
    coursePlay.sessionTitle = session.title
    coursePlay.sessionIndex = session.index
    // Type 2 gets sub-index 0; any other type, such as 1, gets 1.
    coursePlay.subSessionIndex = if (coursePlay.resourceType == 2) {
        0
    } else {
        1
    }
    coursePlay.resourceLevel = plan.isVip
    coursePlay.smartScreenUrl = session.streamMedia.streamMediaCn
    // Multiplying by the Long literal gives a Long product in milliseconds, for example a duration
    // of 90 becomes 90000.
    coursePlay.smartScreenDuration = session.streamMedia.streamMediaDuration * 1000L
    coursePlay.hasHead = session.hasHead
    coursePlay.hasFoot = session.hasFoot
    coursePlay.adHeadMark = session.adHeadMark
    coursePlay.adTailMark = session.adTailMark
    coursePlay.downloadWrapper = session.downloadWrapper
    coursePlay.intensity = session.intensity
    coursePlay.actList = session.actionList
    // playMajorInfo comes from the constructor, so it is already set when the meditation is built
    // here.
    coursePlay.meditation =
        CoursePlayUtils.buildMeditation(session, coursePlay.playMajorInfo)
    coursePlay.uploadBean = UnifyUploadBean().apply {
        this.session_type=resourceType
        this.plan=plan
        this.session=session
        // Only the plan path records whether this session is the plan's last one.
        this.isPlanLastSession=plan.isLastSession(session)
    }
    coursePlay.bgMusicUrl = session.bgMusicUrl
    // The free-limit check wins first (3). Otherwise a resourceLevel other than 1 gives 1, and
    // exactly 1 gives 2. So a plan with resourceLevel 1 and no active free limit yields 2.
    val actionFreeType = if (plan.freeLimit.isPlanFreeLimit()) {
        3
    } else if (plan.resourceLevel != 1) {
        1
    } else {
        2
    }
    coursePlay.practiceAnalytics = PracticeAnalyticsBuilder.instance.createForPlan("计划", plan, session)
        .setActionFreeType(actionFreeType)
        .setActionTimes(session.actionTimes)
    return coursePlay
}

fun sessionToCoursePlay(
    preDownload: Boolean,
    resourceType: Int,
    playMajorInfo: String,
    session: Session
): CoursePlay {
    // Unlike the plan path, planId, sessionIndex and subSessionIndex stay at their default 0 here.
    val coursePlay = CoursePlay(resourceType, playMajorInfo)
    coursePlay.preDownload = preDownload
    coursePlay.sessionId = session.sessionId
    coursePlay.recommendSourceId = session.sessionId
    coursePlay.sessionLogo = session.logoDetail
    coursePlay.sessionTitle = session.title
    coursePlay.resourceLevel = session.resourceLevel
    coursePlay.smartScreenUrl = session.streamMedia.streamMediaCn
    coursePlay.smartScreenDuration = session.streamMedia.streamMediaDuration * 1000L
    coursePlay.hasHead = session.hasHead
    coursePlay.hasFoot = session.hasFoot
    coursePlay.adHeadMark = session.adHeadMark
    coursePlay.adTailMark = session.adTailMark
    coursePlay.downloadWrapper = session.downloadWrapper
    coursePlay.intensity = session.intensity
    coursePlay.actList = session.actionList
    coursePlay.meditation =
        CoursePlayUtils.buildMeditation(session, coursePlay.playMajorInfo)
    coursePlay.uploadBean = UnifyUploadBean().apply {
        this.session_type=resourceType
        this.session=session
    }
    coursePlay.bgMusicUrl = session.bgMusicUrl
    // Same three codes as the plan path, but here the Boolean resourceLevel decides: true gives 2,
    // false gives 1, unless a session free limit is active (3).
    val actionFreeType = if (session.freeLimit.isSessionFreeLimit()) {
        3
    } else if (session.resourceLevel) {
        2
    } else {
        1
    }
    coursePlay.practiceAnalytics =
        PracticeAnalyticsBuilder.instance.createForSession("课程", session)
            .setActionFreeType(actionFreeType)
            .setActionTimes(session.actionTimes)
    return coursePlay
}

fun practiceIntelligenceToCoursePlay(
    playMajorInfo: String,
    practiceIntelligence: PracticeIntelligenceForm,
    session: Session
): CoursePlay {
    // The resource type is fixed at 9 here rather than supplied by the caller.
    val coursePlay = CoursePlay(9, playMajorInfo)
    val downloadWrapper = session.downloadWrapper
    // Pre-download is derived instead of passed in. It is true when the download is not completed
    // or needs an update, so a completed, current download gives false and plays directly.
    coursePlay.preDownload = !downloadWrapper.completed() || downloadWrapper.needUpdate()
    coursePlay.sessionId = session.sessionId
    coursePlay.recommendSourceId = session.sessionId
    // The smart-schedule converters use logoCover, while the plan and session paths use
    // logoDetail.
    coursePlay.sessionLogo = session.logoCover
    coursePlay.sessionTitle = session.title
    // Membership comes from the schedule form here, not from the session.
    coursePlay.resourceLevel = practiceIntelligence.isVip
    coursePlay.smartScreenUrl = session.streamMedia.streamMediaCn
    coursePlay.smartScreenDuration = session.streamMedia.streamMediaDuration * 1000L
    coursePlay.hasHead = session.hasHead
    coursePlay.hasFoot = session.hasFoot
    coursePlay.adHeadMark = session.adHeadMark
    coursePlay.adTailMark = session.adTailMark
    coursePlay.intelligenceId = practiceIntelligence.user_schedule_id
    coursePlay.downloadWrapper = downloadWrapper
    coursePlay.intensity = session.intensity
    coursePlay.actList = session.actionList
    coursePlay.meditation =
        CoursePlayUtils.buildMeditation(session, coursePlay.playMajorInfo)
    coursePlay.uploadBean = UnifyUploadBean().apply {
        this.session_type=9
        this.session=session
    }
    coursePlay.bgMusicUrl = session.bgMusicUrl
    // There is no free-limit case on this path; only the session's isVip picks between 2 and 1.
    val actionFreeType = if (session.isVip) 2 else 1
    coursePlay.practiceAnalytics = PracticeAnalyticsBuilder.instance
        .createForSession("智能课表", session)
        .setActionFreeType(actionFreeType)
        .setActionTimes(session.actionTimes)
    return coursePlay
}

fun practiceIntelligenceToCoursePlay(
    preDownload: Boolean,
    resourceType: Int,
    playMajorInfo: String,
    session: Session,
    intelligenceId: String,
    isVip: Boolean
): CoursePlay {
    // The caller supplies pre-download, type and schedule id, and resourceLevel comes from the
    // session.
    val coursePlay = CoursePlay(resourceType, playMajorInfo)
    coursePlay.preDownload = preDownload
    coursePlay.sessionId = session.sessionId
    coursePlay.recommendSourceId = session.sessionId
    coursePlay.sessionLogo = session.logoCover
    coursePlay.sessionTitle = session.title
    coursePlay.resourceLevel = session.resourceLevel
    coursePlay.smartScreenUrl = session.streamMedia.streamMediaCn
    coursePlay.smartScreenDuration = session.streamMedia.streamMediaDuration * 1000L
    coursePlay.hasHead = session.hasHead
    coursePlay.hasFoot = session.hasFoot
    coursePlay.adTailMark = session.adTailMark
    coursePlay.adHeadMark = session.adHeadMark
    coursePlay.intelligenceId = intelligenceId
    coursePlay.downloadWrapper = session.downloadWrapper
    coursePlay.intensity = session.intensity
    coursePlay.actList = session.actionList
    // This is the only converter that copies limitSeconds.
    coursePlay.limitSeconds = session.limitSeconds
    coursePlay.meditation =
        CoursePlayUtils.buildMeditation(session, coursePlay.playMajorInfo)
    coursePlay.uploadBean = UnifyUploadBean().apply {
        this.session_type=resourceType
        this.session=session
    }
    coursePlay.bgMusicUrl = session.bgMusicUrl
    val actionFreeType = if (session.isVip) 2 else 1
    coursePlay.practiceAnalytics = PracticeAnalyticsBuilder.instance.createForSession("智能课表", session)
        .setActionFreeType(actionFreeType)
        .setActionTimes(session.actionTimes)
    return coursePlay
}

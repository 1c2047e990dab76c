/*
 * Turns plan and session models into PracticeAnalytics objects with the shared practice fields
 * already filled in. Both createFor methods go through create, which picks "audio" for meditation
 * sessions and "media" otherwise. They then chain setters on the result and return it for the
 * caller to use.
 */
package app.analytics

import com.rendalor.h2.components.analytics.PracticeAnalytics
import com.rendalor.h2.model.Plan
import com.rendalor.h2.model.Session

/**
 * 练习埋点构建器
 *
 * 提供计划/课程练习的通用属性配置方法。
 */
object PracticeAnalyticsBuilder {
    val instance get() = this

    /**
     * 创建计划类型的练习埋点
     *
     * 封装以下逻辑：
     * - isMeditation->action_media_type
     * - plan/session 基本信息映射
     * - vip 信息判断（resourceLevel）
     * - firstTrain/actionTimes 等计划特有字段
     *
     * @param actionType 操作类型
     * @param session 会话数据
     */
    fun createForPlan(actionType: String, yogaPlanData: Plan, session: Session): PracticeAnalytics {
        // The plan supplies the action name, program id, total session count and first-train flag.
        // The session supplies the lesson title, id, its index as the day number, the VIP flag and
        // the action times. For example, a non-meditation session with resourceLevel true gives
        // media type "media" and VIP info 1.
        return create(actionType, if (session.isMeditation) "audio" else "media")
            .setActionName(yogaPlanData.title)
            .setActionLessonName(session.title)
            .setActionProjectIdDyjs(yogaPlanData.programId.toString())
            .setActionLessonIdDyjs(session.sessionId.toString())
            .setActionDays(session.index)
            .setActionTotalDays(yogaPlanData.sessionCount)
            .setActionVipInfo(if (session.resourceLevel) 1 else 0)
            .setFirstTrain(yogaPlanData.isFirstTrain)
            .setActionTimes(session.actionTimes)
    }

    /**
     * 创建课程/单项类型的练习埋点
     *
     * @param actionType 操作类型
     */
    fun createForSession(actionType: String, session: Session): PracticeAnalytics {
        return create(actionType, if (session.isMeditation) "audio" else "media")
            .setActionName(session.title)
            .setActionLessonName(session.title)
            .setActionProjectIdDyjs("-999")
            .setActionLessonIdDyjs(session.sessionId.toString())
            .setActionVipInfo(if (session.resourceLevel) 1 else 0)
    }

    /**
     * 创建基础练习埋点（不填充通用字段）
     *
     * @param actionType 操作类型
     * @param actionMediaType 媒体类型
     */
    fun create(actionType: String, actionMediaType: String): PracticeAnalytics {
        // Only the two constructor arguments are set here; callers fill every other field
        // themselves.
        return PracticeAnalytics(actionType, actionMediaType)
    }
}

/*
 * Plan holds one training program as read through Gson's field-name mapping, and it is
 * Serializable so it can be passed as a whole object. The sessions getter attaches download info
 * to the session list on first access, and most other members are read-only views built on that
 * list. Progress lives in programSchedule (sessionIndex, isJoin, uploadTime) and practiceTimes.
 * The two updateProgramSchedule overloads change that progress, and planSchedule, allowFeedback
 * and isNoFinish read it back. Access checks such as isCanUse, isCanUseItem and showXmIcon combine
 * resourceLevel, freeLimit and permission.remain_num with the current user state from UserManager.
 */
package com.rendalor.h2.model

import android.content.Context
import android.text.TextUtils
import androidx.room.Ignore
import app.util.DynamicPrefs
import app.util.UserManager
import app.util3.CommonUtil
import app.util3.ConfigManager
import com.rendalor.cn.lite.R
import com.google.gson.annotations.SerializedName
import policy.PlanUsagePolicy
import java.io.Serializable

/**
 * 训练计划
 *
 */
data class Plan(
    @SerializedName("program_id")
    val programId: Int = 0,

    @SerializedName("logo_detail")
    val logoDetail: String = "",

    @SerializedName("preview_url")
    val previewUrl: String = "",

    val title: String = "",

    @SerializedName("session_count")
    val sessionCount: Int = 0,    //已加入的动作个数,而session_list是全部的动作个数

    val calorie: Int = 0,

    @SerializedName("practice_person")
    val practicePerson: Int = 0,

    @SerializedName("resource_level")
    val resourceLevel: Int = 0,     //动作的等级

    @SerializedName("free_limit")
    val freeLimit: FreeLimit = FreeLimit(),    //free_limit数据

    val permission: Permission = Permission(),

    @SerializedName("is_trail")
    val isTrail: Boolean = false,

    @SerializedName("label_list")
    val labelList: List<String> = emptyList(),

    val description: String = "",

    @SerializedName("practice_effect")
    val practiceEffect: String = "",

    @SerializedName("practice_suggest")
    val practiceSuggest: String = "",

    @SerializedName("equipment_head_image")
    val equipmentHeadImage: String = "",

    @SerializedName("detail_page_operate")
    val detailPageOperate: DetailPageOperate = DetailPageOperate(),

    /**
     * 演练次数
     */
    @SerializedName("practice_times")
    var practiceTimes: Int = 0,

    /**
     * 训练计划的上次练习卡片显示
     */
    @SerializedName("program_schedule")
    var programSchedule: PlanSchedule = PlanSchedule(),

    /**
     * 系列序列类型 1->单个视频类型  2->多个视频类型
     */
    @SerializedName("series_type")
    val seriesType: Int = 1,

    /**
     * 系列内容类型 1->视频 2->音频  3->图文
     */
    @SerializedName("content_type")
    val contentType: Int = 1,

    /**
     * 语言切换 1:支持中英文切换 2:不支持中英文切换
     */
    @SerializedName("language_switch")
    val languageSwitch: Int = 2,

    /**
     * 短视频预览wm
     */
    @SerializedName("short_video")
    val shortVideo: String = "",

    /**
     * 图文内容
     */
    @SerializedName("rich_content")
    val richContent: String = "",

    /**
     * 拥有系列购买权限  0=》未购买，1=》一月,2=》不限期
     */
    @SerializedName("purchase_permission")
    val purchasePermission: Int = 0,

    /**
     * 详情系列是否第一次练习
     */
    @SerializedName("is_first_train")
    val isFirstTrain: Boolean = false,

    /**
     * 是否有有效的兑换券
     */
    @SerializedName("has_valid_voucher")
    var hasValidVoucher: Boolean = false,

    /**
     * logo_cover
     */
    @SerializedName("logo_cover")
    val logoCover: String = "",

    @SerializedName("is_new")
    val isNew: Boolean = false,

    @SerializedName("edit_time")
    val editTime: Long = 0, //历史记录排序使用

    var actionSource: Int = 0, //UI使用 来源 0->浏览 1->加入的 水平显示

    var mResourceLevelList: ClientConfig.ResourceLevelList? = null,

    //是否是从缓存获取的数据
    var cache: Boolean = false,


    var isShareTrialActivity: Int = 0,

    //免费限制标签
    @SerializedName("free_limit_tag")
    val freeLimitTag: Int = 0,

    /**
     * 1->悟空  2->新人
     */
    @SerializedName("tag")
    val tag: Int = 0,

    @SerializedName("uptime_in_a_month")
    val uptimeInAMonth: Boolean = false,

    //是否下载按钮被选中状态
    @Ignore
    var isSelected: Boolean = false,


    @Ignore
    var isJoinCar: Boolean = false,
) : Serializable {

    /**
     *  获取训练计划的动作，会自动添加 downloadType和 classid
     */
    var sessions: List<Session> = emptyList()
        get() {
            // An empty list is returned untouched, which also keeps field[0] below from being read
            // on an empty list.
            if (field.isEmpty()) {
                return field
            }

            //如果是从新的播放器产生的数据，就不必添加下载信息
            if (field[0].downloadWrapper.resourceObjId.isNullOrEmpty()) {
                // Only the first session's resourceObjId is checked, so either every session gets
                // appendDownloadResource with the PLAN type and the programId as text, or none
                // does. The check runs on every read of sessions, including each step of loops
                // that index sessions.
                field.forEach {
                    it.appendDownloadResource(DownloadWrapper.PLAN, programId.toString())
                }
            }
            return field
        }

    /**
     * 未设置时按动作的文件大小求和
     */
    var fileLength: Long = -1L
        get() {
            // Any negative value counts as not set and gives the sum over sessions. For example,
            // sessions of 10 and 25 give 35. A value set to 0 is returned as 0 and not recomputed.
            if (field < 0) {
                return sessions.sumOf {
                    it.fileLength
                }
            }
            return field
        }

    /**
     * 是否允许反馈(演练过 就可以反馈)
     */
    fun allowFeedback(): Boolean {
        //任意满足以下 其中之一 才允许反馈
        //演练次数  > 0
        //已经播放动作 索引大于0
        //该program有过练习
        return practiceTimes > 0 || programSchedule.sessionIndex > 0 ||
                DynamicPrefs.getBoolean("had_practiced$programId")
    }

    /**
     * 已经完成的Session数量
     */
    fun getFinishSession(): Int {
        // Counts sessions whose isFinish is true; an empty list gives 0.
        var mCount = 0
        sessions.forEach { session ->
            if (session.isFinish) {
                mCount++
            }
        }
        return mCount
    }

    /**
     * 获取level
     */
    val level: String get() {
        // The config list is fetched once and cached in this field, so later config changes are
        // not seen by this Plan. A missing level or tab_title yields an empty string.
        if (mResourceLevelList == null) {
            mResourceLevelList = ConfigManager.getConfig().resource_level_list
        }
        return mResourceLevelList
            ?.getProgramLevel(programId.toString())
            ?.tab_title ?: ""
    }

    /**
     * 获取当前进度
     * practiceTimes == 0 时取第一个未完成的动作，没有则取第一个动作
     * 否则没有完成的动作时取第一个动作，再按进度索引取对应的动作
     */
    val planSchedule: Session get() {
        // This getter reads sessions[0] directly, so callers need a non-empty session list.
        return if (practiceTimes == 0) {
            var firstUnFinish: Session? = null
            for (index in sessions.indices) {
                if (!sessions[index].isFinish) {
                    firstUnFinish = sessions[index]
                    break
                }
            }
            // For example, with practiceTimes 0 and sessions finished, finished, open, the third
            // session is returned; if all are finished, the first is returned.
            firstUnFinish ?: sessions[0]
        } else {
            // In a repeat round where nothing is finished yet, the first session is returned
            // whatever sessionIndex holds.
            if (isNoFinish) sessions[0] else {
                // The index is bounded by sessions.size. An index at or past
                // the list size falls back to the first session.
                if (programSchedule.sessionIndex >= sessions.size) {
                    sessions[0]
                } else sessions[programSchedule.sessionIndex]
            }
        }
    }

    /**
     * 是否已经加入
     */
    val isJoin: Boolean
        get() = programSchedule.isJoin

    /**
     * 是否是VIP
     */
    val isVip: Boolean
        get() = resourceLevel == 1

    val isSupportMediaEnglish: Boolean
        get() = contentType == 2 && languageSwitch == 1

    /**
     * 是否显示兑换按钮
     */
    fun showYobiExchange() = isVip && !UserManager.isVip()

    /**
     * 是否能够使用
     */
    val isCanUse: Boolean
        get() = PlanUsagePolicy.canUse(freeLimit.limitType, resourceLevel, permission.remain_num)

    /**
     * 是否可以试用该动作
     */
    fun isCanUseItem(item: Session): Boolean {
        // Any one condition is enough: user type above 1, a non-VIP plan, limitType 2, remaining
        // uses left, or limitType 1 with this session marked free.
        return UserManager.getUserType() > 1 || !isVip || freeLimit.limitType == 2 ||
                permission.remain_num > 0 || (freeLimit.limitType == 1 && item.isFreeLimit)
    }

    fun isLastSession(session: Session): Boolean {
        // Returns true only when the given session is still open and every other session, matched
        // by sessionId, is finished. For example, with ids 1 and 2 finished and 3 open,
        // isLastSession(3) is true and isLastSession(2) is false.
        var flag = true
        if (!session.isFinish) {
            for (iSession in sessions) {
                if (iSession.sessionId != session.sessionId && !iSession.isFinish) {
                    flag = false
                    break
                }
            }
        } else {
            flag = false
        }
        return flag
    }

    /**
     * 是否没有任何已完成的动作
     */
    val isNoFinish: Boolean
        get() {
            // The flag turns true once any session is finished, so the result is true only when
            // none is. An empty list therefore gives true.
            var allFinishFlag = false
            sessions.forEach { session ->
                if (session.isFinish) {
                    allFinishFlag = true
                }
            }
            return !allFinishFlag
        }

    //是否显示小米时间轴 当前付费会员 没有剩余次数 显示小米时间轴
    fun showXmIcon(): Boolean {
        // A plan without the plan free limit never shows the icon. Logged-out users always see it.
        // Logged-in users see it only for a VIP plan when they are not VIP and have zero uses
        // left.
        return if (!freeLimit.isPlanFreeLimit()) {
            false
        } else {
            if (!UserManager.isLoggedIn()) {
                true
            } else isVip && !UserManager.isVip() && permission.remain_num == 0
        }
    }

    fun getXmTime(context: Context): String {
        // The count is the number of sessions whose showPlanSessionXmIcon(this) is true.
        var count = 0
        sessions.forEach { session ->
            if (session.showPlanSessionXmIcon(this)) {
                count++
            }
        }
        var data = ""
        // The dated format is used only when both times are non-zero and both format to non-empty
        // text; otherwise the format with the count alone is used.
        if (freeLimit.startTime == 0L || freeLimit.endTime == 0L) {
            val format = context.getString(R.string.xm_timeline_num_no_day)
            data = String.format(format, count)
        } else {
            val start: String = CommonUtil.formatDate(freeLimit.startTime)
            val end: String = CommonUtil.formatDate(freeLimit.endTime)
            if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                val format = context.getString(R.string.xm_timeline_num_no_day)
                data = String.format(format, count)
            } else {
                val format = context.getString(R.string.xm_timeline_num)
                data = String.format(format, count, start, end)
            }
        }
        return data
    }

    /**
     * 设置Session的index
     */
    fun initIndex() {
        // Indexes are 1-based, so three sessions get 1, 2 and 3.
        var mIndex = 1
        sessions.forEach { session ->
            session.index = mIndex++
        }
    }

    fun updateJoinStatus(joined: Boolean) {
        programSchedule.isJoin = joined
    }

    fun updateProgramSchedule(index: Int, uploadTime: Long) {
        // index is taken as the 1-based position of the session just done. For example, index 3
        // stores sessionIndex 3 and marks sessions[2] finished, so a later planSchedule read in a
        // repeat round returns sessions[3], the next one. An index out of range only stores
        // sessionIndex.
        programSchedule.sessionIndex = index
        if (index - 1 in sessions.indices) {
            sessions[index - 1].setIsFinish(true)
        }
        // An uploadTime of 0 keeps the previous upload time.
        if (uploadTime != 0L) {
            programSchedule.uploadTime = uploadTime
        }
    }

    // Starts a new round: every finish flag is cleared and practiceTimes goes up. sessionIndex is
    // left as it was, but with nothing finished, planSchedule returns sessions[0].
    fun updateProgramSchedule(uploadTime: Long) {
        sessions.forEach { session ->
            session.isFinish = false
        }
        // A non-zero practiceTimes makes planSchedule use the sessionIndex branch and makes
        // allowFeedback return true.
        practiceTimes++
        if (uploadTime != 0L) {
            programSchedule.uploadTime = uploadTime
        }
    }

    val joinInfo: String
        get() = if (isJoin) "已加入" else "未加入"

    val pageName: String
        get() = if (isVip) "600012" else "600013"

    /**
     * 是否有预览视频 字段为空字符串 代表 不存在预览视频
     */
    val previewInfo: String
        get() = if (!TextUtils.isEmpty(previewUrl)) "有预览视频" else "无预览视频"
}

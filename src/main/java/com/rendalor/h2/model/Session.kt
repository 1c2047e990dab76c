/*
 * Session is a course record that Gson fills from server JSON through its SerializedName keys,
 * with extra vars for local state such as practice dates and selection. Its body derives display
 * text, icon visibility and availability from these fields, combined with the user's login and
 * membership state from UserManager and the remaining-use count in permission. Download details
 * are copied lazily into a DownloadWrapper on first read, and the on-disk size is looked up from
 * that wrapper's session directory.
 */
package com.rendalor.h2.model

import android.text.TextUtils
import androidx.room.Ignore
import app.util3.ConfigManager
import com.rendalor.plugin.droidassist.LogTransform
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import playback.CoursePlayUtils
import app.util.FileUtils
import app.util.DynamicPrefs
import app.util.UserManager

/**
 * Only constructor parameters take part in the generated equals, hashCode, toString and copy, so
 * downloadWrapper and fileLength, declared in the body, are ignored by them and start fresh in a
 * copy.
 */
data class Session (
    @SerializedName("action_list")
    val actionList: ArrayList<Action> = arrayListOf(),//动作列表
    val calorie: Int = 0,//卡路里
    @SerializedName("detail_page_operate")
    val detailPageOperate: DetailPageOperate = DetailPageOperate(),
    @SerializedName("media_language")
    val mediaLanguage: String = "",//音频支持语言类型，以"/"分隔
    @SerializedName("intensity")
    val intensity: List<Intensity> = emptyList(),
    @SerializedName("label_list")
    val labelList: List<String> = emptyList(),//标签列表
    @SerializedName("logo_cover")
    var logoCover: String = "",//封面
    @SerializedName("logo_detail")
    val logoDetail: String = "",//课程首图
    @SerializedName("practice_suggest")
    val practiceSuggest: String = "",//练前建议
    @SerializedName("practice_effect")
    val practiceEffect: String = "",//练习效果
    @SerializedName("practice_person")
    val practicePerson: Int = 0,//练习人数
    @SerializedName("practice_times")
    val practiceTimes: Int = 0,//练习次数
    @SerializedName("resource_level")
    var resourceLevel: Boolean = false,//资源级别，true 为会员课程
    @SerializedName("is_join")
    var isJoin: Boolean = false,//是否收藏
    @SerializedName("session_id")
    val sessionId: Int = 0,//课程ID
    @SerializedName("content_type")
    val contentType: Int = 1,//课程类型：1：体式，2：冥想
    @SerializedName("is_trail")
    val isTrail: Boolean = false,//是否热身课程
    var title: String = "",//课程名
    val download: Download = Download(),//体式课程资源下载地址
    @SerializedName("permission")
    val permission: Permission = Permission(),//权限信息
    @SerializedName("is_free_limit")
    val isFreeLimit:Boolean=false, //试聽課程标签
    @SerializedName("free_limit")
    val freeLimit:FreeLimit= FreeLimit(), //试听课信息
    @SerializedName("desc_teach")
    val descTeach: String = "",//老师描述
    @SerializedName("stream_media")
    val streamMedia: StreamMedia = StreamMedia(),//流媒体资源地址
    @SerializedName("ad_head")
    val hasHead: Boolean = false,//流媒体课程 是否有头视频
    @SerializedName("ad_tail")
    val hasFoot: Boolean = false,//流媒体课程 是否有尾视频
    @SerializedName("ad_head_mark")
    val adHeadMark: String = "",//流媒体课程头视频标记
    @SerializedName("ad_tail_mark")
    val adTailMark: String = "",//流媒体课程尾视频标记
    @SerializedName("is_new")
    val isNew :Boolean =  false ,//是否为新人课程
    @SerializedName("name_teach")
    val nameTeach: String = "",//老师姓名
    @SerializedName("edit_time")
    val editTime: Long = 0L,//课程更新时间
    var index: Int = 0,
    @SerializedName("is_finish")
    var isFinish: Boolean = false,//是否完课
    @SerializedName("is_practice")
    var isPractice: Boolean = false,//是否练习过本课程
    @SerializedName("has_intensive")
    val isIntensive: Boolean = false,//是否加强课
    @SerializedName("session_desc")
    val sessionDesc: String = "",
    var actionSource: Int = 0,
    var cache: Boolean = false,
    var practiceDate: Long = 0,
    var sessionIndex: Int = 0,
    var isFirstTrain: Boolean = false,
    @SerializedName("free_limit_tag")
    val freeLimitTag: Int = 0, // 0:无标签 1:新人训练营标签
    @SerializedName("tag")
    val tag: Int = 0, //0:无标签 1:跟练 2:舒缓
    @SerializedName("bg_music_url")
    val bgMusicUrl: String = "", //放松音乐
    @SerializedName("uptime_in_a_month")
    val uptimeInAMonth: Boolean = false,
    @SerializedName("tag_list")
    val tagList: String = "", //祝贺卡片连续完课展示的标签
    var localPeriodPracticeDate: Long = 0,//记录周期计划每周练习日期
    @SerializedName("is_kol")
    val isKol: Boolean = false,
    @SerializedName("program_id")
    val programId: String = "",//计划ID
    var fromCustomizeSession: Boolean = false,//记录是不是创建自己独特的练习
    @SerializedName("limit_seconds")
    val limitSeconds: Int = 0,//限时课程的时长
    @Ignore
    var isSelected: Boolean = false//记录创建独特的练习时是否已经选择了
) : Serializable {
    // Reads only the first intensity entry; with no entries it falls back to the zero-minute text.
    val intensityName: String
        get() = if (intensity.isEmpty()) "0分钟" else intensity[0].displayDuration()
    val pageName: String
        get() = if (isVip) "600010" else "600011"

    val isMeditation: Boolean
        get() = contentType == 2

    val isSupportStreaming: Boolean
        get() = CoursePlayUtils.isSessionStreamable(this)

    // The getter fills the wrapper from download only while resourceId is empty; afterwards
    // resourceId holds sessionId as text (even "0"), so it never refills and later edits to title
    // or download are not picked up.
    var downloadWrapper = DownloadWrapper()
        get() {
            if (TextUtils.isEmpty(field.resourceId)) {
                field.apply {
                    pkg = this@Session.download.packageName
                    vc = this@Session.download.version
                    urls = DownloadWrapper.denoise(this@Session.download.link)
                    resourceType = DownloadWrapper.SESSION
                    resourceId = sessionId.toString()
                    resourceObjId = ""
                    resourceTitle = title
                }
            }
            return field
        }

    // A negative value means unknown. The getter then measures the session directory on every read
    // and does not store the result, so only an explicit non-negative assignment caches a size.
    var fileLength = -1L //空值为-1
        //体式课程资源下载目录的文件总大小
        get() = if (field < 0) {
            FileUtils.getFileLength(downloadWrapper.sessionDir)
        } else {
            field
        }

    val isVip: Boolean
        get() = resourceLevel

    // Shown only while at least one use remains in permission.
    fun showYobiIcon(): Boolean {
        return permission.remain_num > 0
    }

    // 限免课程图标：未登录时展示，或会员计划下非会员且无剩余次数时展示
    fun showPlanSessionXmIcon(plan: Plan?): Boolean {
        // Logs the three membership and remaining-use conditions of the plan branch before they
        // are evaluated below.
        LogTransform.e("com.rendalor.h2.model.Session.showPlanSessionXmIcon(com.rendalor.h2.model.Plan)", "TAG", (plan != null && plan.isVip).toString() + " " + !UserManager.isVip() + "  " + (permission.remain_num == 0))
        // Example: a free-limit session, a logged-in non-member, a member plan and remain_num 0
        // gives true; with remain_num 1 it gives false. A logged-out user sees the icon whenever
        // isFreeLimit is set.
        return isFreeLimit &&
                (!UserManager.isLoggedIn() ||
                        (plan != null && plan.isVip && !UserManager.isVip() && permission.remain_num == 0))
    }

    // 试听课图标：未登录时展示，或会员课程下非会员且无剩余次数时展示
    fun showXmIcon(): Boolean {
        return freeLimit.isSessionFreeLimit() && (!UserManager.isLoggedIn() || (isVip && !UserManager.isVip() && permission.remain_num == 0))
    }

    // 是否可以预下载
    fun canPreDownload(): Boolean {
        // Always allows pre-download, whatever the session's state.
        return true
    }

    // Joins every intensity duration with "/" and puts unit only after the last one. For durations
    // 10, 20 and 30 with unit "分钟" this gives "10/20/30分钟"; a null unit gives "10/20/30", and an
    // empty list gives "".
    fun getDisplayDurationUnit(unit: String?): String {
        val sbTime = StringBuilder()
        for (i in intensity.indices) {
            sbTime.append(intensity[i].displayDuration)
            if (i == intensity.size - 1) {
                unit?.let { sbTime.append(it) }
            } else {
                sbTime.append("/")
            }
        }
        return sbTime.toString()
    }

    // Returns "" when the config has no level list or no entry for this sessionId; otherwise it
    // returns that entry's tab title.
    val level: String get() {
        val resourceLevelList = ConfigManager.getConfig().resource_level_list
                ?: return ""
        val sessionLevel = resourceLevelList.getSessionLevel("" + sessionId) ?: return ""
        return sessionLevel.tab_title
    }

    val actionTimes: Int
        get() = if (intensity.isNotEmpty()) intensity[0].displayDuration else 0

    // Example: "cn/en" gives ["cn","en"]. A trailing "/" gives an empty last element, and an empty
    // string gives an empty array.
    val mediaLanguageArray: Array<String>
        get() = if (TextUtils.isEmpty(mediaLanguage)) arrayOf() else mediaLanguage.split("/").toTypedArray()

    // 非会员课程、会员用户、试听课或仍有剩余次数时可用
    fun available(): Boolean {
        // Example: a member-only session with remain_num 0 is still available to a member user, or
        // when the free-limit check passes.
        return !isVip || UserManager.isVip() || freeLimit.isSessionFreeLimit() || permission.remain_num > 0
    }

    // Reading downloadWrapper first runs its filling getter, so these values overwrite the
    // defaults it sets; they are not reset by a later fill.
    fun appendDownloadResource(resourceType: Int, resourceObjId: String) {
        downloadWrapper.resourceType = resourceType
        downloadWrapper.resourceObjId = resourceObjId
    }

    /**
     * 资源已下载完成且无需更新
     */
    fun downloadCompleted(): Boolean {
        // Requires both a finished download and no pending update; a finished but outdated package
        // counts as not completed.
        return downloadWrapper.completed() && !downloadWrapper.needUpdate()
    }

    //课程没有数据 1.普通体式课程正时长数据为空 2.冥想课程音频语言都不支持
    fun dataUnAvailable(): Boolean {
        // A zero sessionId always counts as unavailable. Meditation sessions need at least one
        // audio language, and other sessions need at least one intensity.
        return sessionId == 0
               || if (isMeditation) mediaLanguageArray.isEmpty()
                  else intensity.isEmpty()
    }

    val playFile: String
        get() {
            // Example: a first duration of 15 gives "session_15.xml"; with no intensity the result
            // is "".
            val duration: String = if (intensity.isEmpty()) "" else intensity[0].duration.toString()
            return if (!TextUtils.isEmpty(duration)) "session_$duration.xml" else ""
        }

    fun setIsFinish(isFinish: Boolean) {
        this.isFinish = isFinish
    }

    //是否练习过+可以提交
    fun allowFeedback(): Boolean {
        // A positive server practice count answers directly. Otherwise it falls back to a local
        // flag keyed by sessionId, such as "had_practiced42" for session 42.
        return if (practiceTimes > 0) true else DynamicPrefs.getBoolean("had_practiced" + sessionId)
    }

}

/*
 * Holds everything the player needs to start one practice: the resource type (isSession is true
 * only for type 1), the stream URL and duration, the action list, meditation data, download state,
 * upload data and analytics. The constructor takes only the type and the major info, and every
 * other field is assigned afterwards, as the converter functions in CoursePlayLevel do. The object
 * is Serializable, so each field must be serializable unless it is marked @Transient. Both
 * streaming checks pass meditation and actList to CoursePlayUtils, so those two fields must be
 * filled before either check is called.
 */
package com.rendalor.h2.model

import android.graphics.Bitmap
import com.rendalor.cn.model.bean.MeditationBean
import com.rendalor.h2.components.analytics.PracticeAnalytics
import java.io.Serializable
import playback.CoursePlayUtils

/**
 * 课程播放的数据模块
 * 分为三类(单节/计划/智能课表)
 */
data class CoursePlay(
        val resourceType: Int, //类型
        var playMajorInfo: String, //课程信息
) : Serializable {
    var preDownload = false //是否是预下载(true-预下载,false-播放)
    var sessionId = 0 //课程id
    var recommendSourceId = 0 //推荐来源id
    var planId = 0 //计划ID
    var sessionLogo = "" //课程封面
    var sessionTitle = "" //课程标题

    var sessionIndex = 0 //课程索引
    var subSessionIndex = 0 //第几节课程
    var resourceLevel = false //是否会员权限
    var smartScreenUrl = "" //视频地址
    /**
     * The converters fill this as the stream duration times 1000.
     */
    var smartScreenDuration = 0L //视频时长(单位:ms)
    var hasHead = false //片头
    var hasFoot = false //片尾
    var adHeadMark = "" //片头标识
    var adTailMark = "" //片尾标识
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; every
     * converter in this package assigns it.
     */
    lateinit var downloadWrapper: DownloadWrapper//下载模块
    var intensity: List<Intensity> =
            emptyList() //强度值
    var actList: MutableList<Action> = mutableListOf() //动作列表
    var meditation: MeditationBean = MeditationBean() //冥想数据
    var meditationList: MutableList<MeditationBean> = arrayListOf() //多个冥想数据
    var bgMusicUrl = "" //课程背景音乐

    /**
     * 下面数据是详细的上传数据
     */
    var uploadBean: UnifyUploadBean? = null

    /**
     * Only the practiceIntelligenceToCoursePlay overload that takes an intelligenceId parameter
     * sets this; the other converters leave it at 0.
     */
    var limitSeconds = 0 //用于智能算练习时长
    var intelligenceId = "" //智能课表id
    var uniqueBackgroundMusicPath: String? = null //随机背景音乐路径
    var practiceAnalytics: PracticeAnalytics? = null

    @Transient
    var sessionLogoBitmap: Bitmap? = null

    /**
     * 是否是一个单节课程
     */
    val isSession get() = resourceType == 1

    /**
     * 检测是否支持流媒体播放
     * @param isMeditation 是否是冥想
     */
    fun checkSessionSupportStreaming(isMeditation: Boolean = false) =
            CoursePlayUtils.checkMediaStreamable(
                    isMeditation,
                    meditation,
                    actList
            )

    /**
     * 检测是否支持流媒体播放
     * @param isMeditation 是否是冥想
     */
    fun isSupportStreaming(isMeditation: Boolean = false) =
            CoursePlayUtils.isMediaStreamable(
                    isMeditation,
                    meditation,
                    actList
            )
}

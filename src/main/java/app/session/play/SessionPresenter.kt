/*
 * Sends session practice data to the server and loads single-action session details. The
 * companion's two upload methods need no presenter instance. One converts the action play time and
 * passes an upload bean to UploadManager. The other builds practice-log fields and posts them with
 * a callback that does nothing. loadActionInfo requests session details with the view's lifecycle
 * transformer and hands the parsed Session to view.onSessionLoaded.
 */
package app.session.play

import app.callback.HttpObserver
import app.base.BasePresenter
import app.util.UploadManager
import app.util3.CommonUtil
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest
import com.rendalor.h2.model.CoursePlay
import com.rendalor.h2.model.Session
import com.rendalor.h2.model.UnifyUploadBean
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.model.YogaResult
import com.evvavo.http.scheduler.RxScheduler

/**
 * Session Presenter
 *
 * 职责：负责业务逻辑（HTTP、埋点上报）
 *
 * 架构：
 * - 继承 BasePresenter
 * - 数据通过 view.onSessionLoaded() 通知
 */
class SessionPresenter(view: SessionLoadCallback) : BasePresenter<SessionLoadCallback>(view) {

    /**
     * 上报追踪器
     *
     * 封装 HTTP 上报逻辑：
     * - 播放时长上报（UnifyUpload）
     * - 练习日志上报（YogaHttpCommonRequest）
     */
    companion object SessionTracker {

        /**
         * 上报播放时长
         */
        fun uploadPlayTime(coursePlay: CoursePlay, playTime: Long, actionId: String, actPlayTime: String) {
            // An empty action play time skips the whole upload.
            if (actPlayTime.isEmpty()) return
            // The parsed value is divided by 1000 using integer division, so "12500" becomes 12.
            val actionTimeLong = CommonUtil.parseLongSafe(actPlayTime) / 1000
            val uploadBean = UnifyUploadBean.generatePlayTimeUploadBean(
                coursePlay, playTime, actionId, actionTimeLong
            )
            UploadManager.uploadPlayTime(uploadBean, null)
        }

        /**
         * 上报练习日志
         */
        fun uploadPracticeLog(type: Int, coursePlay: CoursePlay, practiceCurrentTime: Long, clientSideIntelligence: Boolean = false) {
            // The map keeps insertion order. A zero plan id, session id, session index or
            // sub-session index is left out rather than sent as "0". type and
            // practice_current_time are always included, and client_side_intelligence is added, as
            // "1", only when the flag is true.
            val params = LinkedHashMap<String, String>().apply {
                put("type", type.toString())
                if (coursePlay.planId != 0) {
                    put("objId", coursePlay.planId.toString())
                }
                if (coursePlay.sessionId != 0) {
                    put("session_id", coursePlay.sessionId.toString())
                }
                if (coursePlay.sessionIndex != 0) {
                    put("session_index", coursePlay.sessionIndex.toString())
                }
                if (coursePlay.subSessionIndex != 0) {
                    put("sub_session_index", coursePlay.subSessionIndex.toString())
                }
                put("practice_current_time", practiceCurrentTime.toString())
                if (clientSideIntelligence) {
                    put("client_side_intelligence", "1")
                }
            }
            // Both results and errors go to PracticeUploadCallback, whose handlers do nothing, so
            // the caller learns nothing about the outcome.
            YogaHttpCommonRequest.logUserAction<Any>(null, params, PracticeUploadCallback())
        }

        /** 练习日志上报回调 */
        private class PracticeUploadCallback : HttpObserver<YogaResult>() {
            override fun onNext(yogaResult: YogaResult) {
                // 日志上报结果不需要额外处理
            }

            override fun onError(e: YogaApiException) {
            }
        }
    }

    /**
     * 加载单项练习详情
     *
     * 通知：view.onSessionLoaded()
     */
    fun loadActionInfo(programId: Int, sessionId: Int) {
        YogaHttp.get("session/getActionInfo")
            .params(HttpParams().apply {
                put("programId", programId)
                put("sessionId", sessionId)
            })
            .generateObservable(Session::class.java)
            .compose(RxScheduler.applyGlobalSchedulers(view.lifecycleTransformer<Session>()))
            .subscribe(object : HttpObserver<Session>() {
                override fun onNext(t: Session) {
                    // A successful response reaches the view through onSessionLoaded, which does
                    // nothing unless the view overrides it.
                    view.onSessionLoaded(t)
                }
            })
    }
}

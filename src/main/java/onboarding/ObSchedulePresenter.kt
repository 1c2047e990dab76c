/*
 * Builds two POST requests from either a filled-in ObLocalBean or a map of chosen options: one
 * creates a practice schedule and one produces a questionnaire report. The two requests are
 * combined with Observable.zip. Only when both succeed is loading hidden and onScheduleCreated
 * called; if either fails, loading is hidden and the error message is toasted. Both entry points
 * send page_from "3", practice_day_type "today" and duration "1" to the schedule endpoint. Neither
 * method does anything without an attached view.
 */
package onboarding

import app.base.BasePresenter
import com.rendalor.cn.model.bean.ObLocalBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.google.gson.Gson
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.scheduler.RxScheduler
import app.callback.HttpObserver
import ui.toast.ToastUtils
import io.reactivex.Observable

class ObSchedulePresenter(val mView: ObScheduleView) : BasePresenter<ObScheduleView>(mView) {

    /**
     * 提交本地填写信息生成课表和体测报告
     */
    fun submitLocalInfo(info: ObLocalBean) {
        val view = attachedView ?: return
        view.showLoading(true)

        val scheduleObs = YogaHttp.post("session/IntelligenceSchedule/createSchedule")
            .params(HttpParams().apply {
                put("goal_type", info.goalType)
                put("page_from", "3")
                put("practice_day_type", "today")
                put("duration", "1")
                put("height", info.height)
                put("current_weight", info.weightCurrent)
                put("goal_weight", info.weightTarget)
                // A level of 0 is sent as 1 and any other level as is, so 0 gives 1 and 2 gives 2.
                put("level", if (info.level == 0) 1 else info.level)
                put("site_preference", info.practiceSite)
                put("practice_time", info.practiceTime)
                put("gender", info.gender)
                // The body field is a JSON array of the selected sites and is left out when none
                // are selected.
                if (info.selectSites.isNotEmpty()) {
                    put("body", Gson().toJson(info.selectSites))
                }
            })
            .generateObservable(String::class.java)

        val reportObs = YogaHttp.post("session/IntelligenceSchedule/questionnaireReport")
            .params(HttpParams().apply {
                put("goal_type", info.goalType)
                put("sex", info.gender)
                // Here -1 marks an unanswered field, which is omitted rather than sent.
                if (info.bodyTypeCurrent != -1) put("body_type", info.bodyTypeCurrent)
                if (info.selectSites.isNotEmpty()) {
                    put("site_preference", Gson().toJson(info.selectSites))
                }

                // yoga_stage is one above level, so level 0 sends 1 and level 2 sends 3.
                if (info.level != -1) put("yoga_stage", info.level + 1)
                if (info.practiceTime != -1) put("duration", info.practiceTime)
                put("age", info.age)

                // Height and weight go to the report only when goalType is 1.
                if (info.goalType == 1) {
                    put("height", info.height)
                    put("weight", info.weightCurrent)
                }
                if (info.physicalProblem.isNotEmpty()) {
                    put("physical_problems", Gson().toJson(info.physicalProblem))
                }
                if (info.sedentary != -1) put("sedentary", info.sedentary)

                if (info.postureProblem.isNotEmpty()) {
                    put("posture", Gson().toJson(info.postureProblem))
                }
                if (info.improveSkill != -1) put("skill", info.improveSkill)

            })
            .generateObservable(String::class.java)
            .compose(RxScheduler.applyGlobalSchedulers(view.lifecycleProvider))

        // zip waits for one result from each request, ignores both payloads and emits Unit. A
        // failure in either request ends the stream with a single onError.
        Observable.zip(scheduleObs, reportObs) { _, _ -> Unit }
            .compose(RxScheduler.applyGlobalSchedulers(view.lifecycleProvider))
            .subscribe(object : HttpObserver<Unit>() {
                override fun onNext(t: Unit) {
                    val v = attachedView ?: return
                    v.showLoading(false)
                    v.onScheduleCreated()
                }

                override fun onError(e: YogaApiException) {
                    super.onError(e)
                    val v = attachedView ?: return
                    v.showLoading(false)
                    ToastUtils.showToast(e.message)
                }
            })
    }

    /**
     * 提交答案生成课表和体测报告
     */
    fun submitQuestionnaire(map: Map<String, List<ObQuestionOptionBean>>) {
        val view = attachedView ?: return
        view.showLoading(true)
        // 创建课表参数
        val scheduleParams = HttpParams().apply {
            // goal_type is always 1 here, whatever the answers say.
            put("goal_type", 1)
            put("page_from", "3")
            put("practice_day_type", "today")
            put("duration", "1")
            //添加要创建课表的字段
            map["gender"]?.firstOrNull()?.let { put("gender", it.value) }
            map["height"]?.firstOrNull()?.let { put("height", it.value) }
            map["weightCurrent"]?.firstOrNull()?.let { put("current_weight", it.value) }
            map["weightTarget"]?.firstOrNull()?.let { put("goal_weight", it.value) }
            map["level"]?.firstOrNull()?.let {
                // The option value is shifted down by one, and then 0 is raised to 1: "1" and "2"
                // both send 1, and "3" sends 2. A non-numeric value is swallowed by runCatching,
                // and no level is sent.
                runCatching {
                    val level = it.value.toInt() - 1
                    put("level", if (level == 0) 1 else level)
                }
            }
            // site_preference_ob7 gets only the first site. body collects the distinct site values
            // in first-seen order, so x, y, x becomes ["x","y"].
            map["practiceSite"]?.let { sites ->
                sites.firstOrNull()?.let { put("site_preference_ob7", it.value) }
                val bodyList = ArrayList<String>()
                sites.forEach {
                    if(!bodyList.contains(it.value))
                        bodyList.add(it.value)
                }
                put("body", Gson().toJson(bodyList))
            }
            map["practiceTime"]?.firstOrNull()?.let { put("practice_time", it.value) }

        }
        // 创建课表
        val scheduleObs = YogaHttp.post("session/IntelligenceSchedule/createSchedule")
            .params(scheduleParams)
            .generateObservable(String::class.java)

        val reportParams = HttpParams()
        // Every answered key goes to the report under its own name as a JSON array of distinct
        // values, so even a single answer is sent as a one-element array. Keys with no options are
        // skipped.
        map.forEach {
            if(it.value.isNotEmpty()){
                val list = ArrayList<String>()
                it.value.forEach { item ->
                    if (!list.contains(item.value)){
                        list.add(item.value)
                    }
                }

                reportParams.put(it.key, Gson().toJson(list))
            }

        }
        // 生成体测报告
        val reportObs = YogaHttp.post("session/IntelligenceSchedule/questionnaireReport")
            .params(reportParams).generateObservable(String::class.java)
            .compose(RxScheduler.applyGlobalSchedulers(view.lifecycleProvider))

        Observable.zip(scheduleObs, reportObs) { _, _ -> Unit }
            .compose(RxScheduler.applyGlobalSchedulers(view.lifecycleProvider))
            .subscribe(object : HttpObserver<Unit>() {
                override fun onNext(t: Unit) {
                    val v = attachedView ?: return
                    v.showLoading(false)
                    v.onScheduleCreated()
                }

                override fun onError(e: YogaApiException) {
                    super.onError(e)
                    val v = attachedView ?: return
                    v.showLoading(false)
                    ToastUtils.showToast(e.message)
                }
            })
    }
}

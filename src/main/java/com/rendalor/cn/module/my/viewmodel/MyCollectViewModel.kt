/*
 * Loads the user's collected sessions and plans, flags the collected plans that are among the
 * user's current programs, and cancels the collections the user has selected. loadCollectList
 * starts two collection requests and a calendar request together in viewModelScope. It parses the
 * results into Session and Plan lists and posts a MyCollectEntity to collectLiveData. Any error
 * thrown there goes to exceptionLiveData through LiveDataExceptionHandler. cancelCollect sends the
 * selected items of that same entity to the server and, on success, removes them from its lists in
 * place, reporting the outcome through resultLiveData. fetchRecentlyPractice separately keeps the
 * latest practice record in memory and in DataStoreHelper.
 */
package com.rendalor.cn.module.my.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest
import com.rendalor.cn.model.JSONObjectProxy
import com.rendalor.h2.basic.BasicViewModel
import com.rendalor.h2.components.http.Api
import com.rendalor.h2.model.Plan
import com.rendalor.h2.model.RecentlyPracticeBean
import com.rendalor.h2.model.Session
import com.rendalor.h2.model.UserCalendarDateBean
import com.rendalor.h2.model.planListJsonConvert
import com.rendalor.h2.model.sessionListJsonConvert
import com.rendalor.h2.ui.practice.holder.RecentlyPracticeViewHolderV9
import com.rendalor.http.exception.ResponseException
import com.google.gson.reflect.TypeToken
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.request.GetRequest
import com.evvavo.http.scheduler.RxScheduler
import com.evvavo.http.utils.GsonUtil

import app.callback.HttpObserver
import config.ApiConfig
import app.http.api.ApiResult2
import app.http.api.LiveDataExceptionHandler
import app.util.UserManager
import app.util3.DataStoreHelper

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import org.json.JSONArray

class MyCollectViewModel : BasicViewModel() {

    /**
     * removeSelected edits this entity's lists in place without setting a new value, so observers
     * learn of a removal only through resultLiveData.
     */
    val collectLiveData by lazy { MutableLiveData<MyCollectEntity>() }

    val refreshListLiveData by lazy { MutableLiveData<Int>() }

    val exceptionLiveData = MutableLiveData<ResponseException>()

    val resultLiveData: MutableLiveData<Pair<Boolean, String?>> by lazy { MutableLiveData<Pair<Boolean, String?>>() }

    /**
     * Holds program ids as strings; fetchCurrentProgram overwrites it only when the calendar
     * request succeeds.
     */
    var currentProgram: List<String> = listOf()

    var position = -1

    var recentlyPractice: RecentlyPracticeBean? = null

    /**
     * Removes through the iterator because removing from the list inside a for loop would throw.
     * Requires collectLiveData to hold a value, which cancelCollect checks before the request.
     */
    private fun removeSelected() {
        val sessionIterator = collectLiveData.value!!.sessions.iterator()
        while (sessionIterator.hasNext()) {
            val session = sessionIterator.next()
            if (session.isSelected) {
                sessionIterator.remove()
            }
        }

        val planIterator = collectLiveData.value!!.plans.iterator()
        while (planIterator.hasNext()) {
            val plan = planIterator.next()
            if (plan.isSelected) {
                planIterator.remove()
            }
        }
    }

    /**
     * Does nothing while collectLiveData is empty. Each selected session becomes an entry with
     * resource_type 1 and each selected plan an entry with resource_type 2. For example, one
     * selected session and two selected plans give a three-element array. With nothing selected,
     * the request is still sent with an empty array.
     */
    fun cancelCollect() {
        if (collectLiveData.value != null) {
            val params = HttpParams()
            val proxyArray = org.json.JSONArray()
            collectLiveData.value!!.sessions.forEach {
                if (it.isSelected) {
                    val proxy = JSONObjectProxy()
                    proxy.put("resource_type", 1)
                    proxy.put("resource_id", it.sessionId)
                    proxyArray.put(proxy)
                }
            }
            collectLiveData.value!!.plans.forEach {
                if (it.isSelected) {
                    val proxy = JSONObjectProxy()
                    proxy.put("resource_type", 2)
                    proxy.put("resource_id", it.programId)
                    proxyArray.put(proxy)
                }
            }
            params.put("resource", proxyArray.toString())
            YogaHttpCommonRequest.updateResourceSchedule(
                params, object : HttpObserver<String>() {
                    override fun onNext(t: String) {
                        // Removal waits for the server's success, so a failed request leaves both
                        // the lists and the selection untouched.
                        removeSelected()
                        resultLiveData.value = Pair(true, t)
                    }

                    override fun onError(e: YogaApiException?) {
                        // A null exception or message falls back to a fixed failure text.
                        resultLiveData.value = Pair(false, e?.message ?: "取消收藏失败")
                    }
                })
        }
    }

    /**
     * Turns the callback request into a suspend call that resumes exactly once, from either onNext
     * or onError.
     */
    private suspend fun fetchCurrentProgram() = suspendCoroutine<List<String>> {
        (YogaHttp.get("user/calendar/date")
            .baseUrl(ApiConfig.getBaseUrl()) as GetRequest)
            .generateObservable(UserCalendarDateBean::class.java)
            .compose(RxScheduler.applySchedulers())
            .subscribe(object : HttpObserver<UserCalendarDateBean>() {
                override fun onNext(bean: UserCalendarDateBean) {
                    currentProgram = bean.currentProgram
                    it.resume(bean.currentProgram)
                }

                override fun onError(e: YogaApiException) {
                    // Resumes with an empty list instead of an exception, so loadCollectList still
                    // shows the collections, just with no plan marked as current.
                    it.resume(arrayListOf())
                }
            })
    }

    /**
     * Only onNext is overridden here, so a failed request leaves recentlyPractice unchanged.
     */
    fun fetchRecentlyPractice() {
        (YogaHttp.get("user/recently/practice")
            .baseUrl(ApiConfig.getBaseUrl()) as GetRequest)
            .generateObservable(RecentlyPracticeBean::class.java)
            .compose(RxScheduler.applySchedulers())
            .subscribe(object : HttpObserver<RecentlyPracticeBean>() {

                override fun onNext(recentlyPracticeBean: RecentlyPracticeBean) {
                    recentlyPractice = recentlyPracticeBean
                    val uid = UserManager.getUid()
                    // Appending the uid to the holder class name gives each user a separate cached
                    // entry.
                    DataStoreHelper.instance.putObject(RecentlyPracticeViewHolderV9::class.java.name + uid, recentlyPracticeBean)
                }
            })
    }

    /**
     * loadCollectList passes 1 for sessions and 2 for plans. The type is sent as the text value of
     * obj_type.
     */
    suspend fun fetchCollectResponse(type: Int): ApiResult2<String> {
        val map = mapOf("obj_type" to (type.toString()))
        return Api.getService().collectResponse(map)
    }

    // Suspends until the result reports its data or its error
    private suspend fun ApiResult2<String>.transform() =
        suspendCoroutine<String> { cont ->
            onSuccess { cont.resume(it) }
                .onError { cont.resumeWithException(it) }
        }

    fun loadCollectList() {
        viewModelScope.launch(LiveDataExceptionHandler(exceptionLiveData)) {
            // All three requests run concurrently. The results are awaited one after another, so
            // total time follows the slowest request.
            val sessionResponse = async { fetchCollectResponse(1) }
            val planResponse = async { fetchCollectResponse(2) }
            val currentProgram = async { fetchCurrentProgram() }
            // If the session or plan result reports an error, transform throws it. That ends the
            // coroutine before collectLiveData is set, and the handler passes the error to
            // exceptionLiveData.
            val sessionListJson = sessionResponse.await().transform()
            val planListJson = planResponse.await().transform()
            // The convert functions reshape the raw arrays before Gson maps them onto the typed
            // lists.
            val sessions = GsonUtil.parseJson<ArrayList<Session>>(
                sessionListJsonConvert(JSONArray(sessionListJson)).toString(),
                object : TypeToken<ArrayList<Session>>() {}.type
            )
            val plans = GsonUtil.parseJson<ArrayList<Plan>>(
                planListJsonConvert(JSONArray(planListJson)).toString(),
                object : TypeToken<ArrayList<Plan>>() {}.type
            )
            // This await cannot throw, because fetchCurrentProgram resumes with an empty list on
            // error.
            val currentProgramList = currentProgram.await()
            // Mark collected plans that are among the user's current programs
            currentProgramList.forEach {program->
                plans.firstOrNull { "${it.programId}" == program }?.let {
                    it.isJoinCar = true
                }
            }
            // Assigning value directly works because viewModelScope runs on the main thread.
            collectLiveData.value = MyCollectEntity(sessions, plans)
        }
    }
}

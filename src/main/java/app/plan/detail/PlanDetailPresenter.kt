/*
 * Drives a plan detail screen by loading a plan from a local repository and from the network, and
 * by posting user actions, then reporting each result to the view. loadPlanDetail builds an
 * optional cache stream and a network stream, each scheduled through the view's lifecycle
 * transformer. One observer turns every emitted plan into either a loading or a content call.
 * Network plans are processed and saved before they are emitted. The other request methods hand
 * their parameters to shared request helpers and forward the outcome to the view.
 */
package app.plan.detail

import app.base.BasePresenter
import app.callback.HttpObserver
import config.ApiConfig
import app.util.UserManager
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest
import com.rendalor.h2.model.Plan
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.model.YogaResult
import com.evvavo.http.scheduler.RxScheduler
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class PlanDetailPresenter(view: PlanDetailView) : BasePresenter<PlanDetailView>(view) {

    companion object {
        /**
         * Marks the repository's cached plan with cache = true before emitting it and completing,
         * so the observer can tell it apart from a fresh plan.
         */
        private fun loadCachedPlan(programId: Int, emitter: ObservableEmitter<Plan>) {
            val cachedPlan = PlanRepository.getCachedPlan(programId)
            cachedPlan.cache = true
            emitter.onNext(cachedPlan)
            emitter.onComplete()
        }

        /**
         * Runs inside map on the network result, so processing, index setup and saving to the
         * repository that loadCachedPlan reads from all finish before the view receives the plan.
         */
        private fun processPlan(programId: Int, data: Plan): Plan {
            PlanProcessor.process(programId, data)
            data.initIndex()
            PlanRepository.savePlan(data)
            return data
        }
    }

    fun postUserActionLog(params: LinkedHashMap<String, String>) {
        // Without a logged-in user nothing is sent and no dialog appears.
        if (!UserManager.isLoggedIn()) return
        view?.showProgressDialog(true)
        val locationParams = YogaHttpCommonRequest.buildLocationParams(params)
        YogaHttp.post("user/userActionLog").params(locationParams).generateObservable(YogaResult::class.java)
                .compose(RxScheduler.applyGlobalSchedulers<YogaResult>(view.getLifecycleTransformer<Any>()))
                .subscribe(object : HttpObserver<YogaResult>() {
                    // Reports true here, while sendCommonRequest reports false, so the view can
                    // tell which request succeeded.
                    override fun onNext(t: YogaResult) {
                        view?.showProgressDialog(false)
                        view.onRequestSuccess(true)
                    }

                    override fun onError(e: YogaApiException) {
                        view?.showProgressDialog(false)
                        view?.showError(e)
                    }
                })
    }

    fun loadPlanDetail(programId: Int, useCache: Boolean) {
        // The cache stream exists only when useCache is set; null makes the network stream the
        // only source below.
        val cacheObservable = if (useCache) {
            Observable.create<Plan> { loadCachedPlan(programId, it) }
                .compose(RxScheduler.applyGlobalSchedulers(view.getLifecycleTransformer<Any>()))
        } else null
        // The program id is sent twice, as program_id and partner_source_id, and the partner list
        // is requested as page 0 with size 100.
        val params = HttpParams().apply {
            put("program_id", programId)
            put("partner_source_type", "2")
            put("partner_source_id", programId)
            put("partner_list_page", "0")
            put("partner_list_size", "100")
        }
        val networkObservable = YogaHttp.get("course/program/detail")
            .baseUrl(ApiConfig.getBaseUrl()).params(params).generateObservable(Plan::class.java)
            .map{processPlan(programId, it)}
            .compose(RxScheduler.applyGlobalSchedulers<Plan>(view.getLifecycleTransformer<Any>()))

        // The cached plan is emitted first, then the one from the network
        val finalObservable = if (cacheObservable != null) {
             // concatDelayError subscribes to the network stream only after the cache stream ends,
             // and holds back an error from either until both have run, so a failed cache read
             // still lets the network plan arrive.
             Observable.concatDelayError(listOf(cacheObservable, networkObservable))
        } else networkObservable

        finalObservable.subscribe(object : HttpObserver<Plan>() {
                    override fun onNext(t: Plan) {
                        if (view == null) return
                        // A cached plan with no sessions keeps the loading view up instead of
                        // showing empty content, for example a cache hit with 0 sessions followed
                        // by the network plan, which is then shown.
                        if (t.cache && t.sessions.isEmpty()) {
                            view.showLoadingView(true)
                        } else {
                            view.showLoadingView(false)
                            view.showPlan(t)
                        }
                    }

                    override fun onError(e: YogaApiException) {
                        super.onError(e)
                        view?.showError(e)
                    }
                })
    }

    fun loadPlan(programId: Int, useCache: Boolean) {
        // Passes both arguments through unchanged.
        loadPlanDetail(programId, useCache)
    }

    fun sendCommonRequest(params: LinkedHashMap<String, String>?) {
        // Success reports false to the view, unlike postUserActionLog.
        YogaHttpCommonRequest.setProgramSchedule<Any>(view.getLifecycleTransformer<Any>(), params!!, object : HttpObserver<String>() {
            override fun onNext(t: String) {
                view.onRequestSuccess(false)
            }

            override fun onError(e: YogaApiException) {
                view.showError(e)
            }
        })
    }

    fun sendYogaRequest(params: LinkedHashMap<String, String>) {
        // The result object goes to the view as is, and errors are left to HttpObserver, since
        // only onNext is overridden.
        YogaHttpCommonRequest.logUserAction<Any>(view.getLifecycleTransformer<Any>(), params, object : HttpObserver<YogaResult>() {
            override fun onNext(t: YogaResult) {
                view?.onRequestResult(t)
            }
        })
    }
}

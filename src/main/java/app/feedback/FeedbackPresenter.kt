package app.feedback

import app.base.BasePresenter
import app.callback.HttpObserver
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.scheduler.RxScheduler
import config.ApiConfig
import ui.toast.ToastUtils

/**
 * Feedback on the smart schedule, and leaving it (with a reason, or without one).
 */
class FeedbackPresenter(view: FeedbackView) : BasePresenter<FeedbackView>(view) {

    /** With quit true the schedule is left and the content is the reason. */
    fun submitFeedback(quit: Boolean, content: String, scheduleId: Int) {
        val params = HttpParams()
        params.put("content", content)
        params.put("user_schedule_id", scheduleId)
        params.put("is_quit", if (quit) 1 else 0)
        post("session/IntelligenceSchedule/feedback", params)
    }

    fun quitIntelligenceSchedule() {
        post("session/IntelligenceSchedule/quit", HttpParams())
    }

    private fun post(path: String, params: HttpParams) {
        val v = view ?: return
        v.showLoading(true)
        YogaHttp.post(path)
            .baseUrl(ApiConfig.getBaseUrl())
            .params(params)
            .generateObservable(String::class.java)
            .compose(RxScheduler.applyGlobalSchedulers(v.lifecycleTransformer<Any>()))
            .subscribe(object : HttpObserver<String>() {
                override fun onError(e: YogaApiException?) {
                    super.onError(e)
                    view?.showLoading(false)
                    e?.let { ToastUtils.showToast(it.message) }
                }

                override fun onNext(t: String) {
                    view?.showLoading(false)
                    view?.onActionSuccess()
                }
            })
    }
}

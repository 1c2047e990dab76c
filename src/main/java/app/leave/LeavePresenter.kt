package app.leave

import app.base.BasePresenter
import app.callback.HttpObserver
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.scheduler.RxScheduler
import config.ApiConfig
import ui.toast.ToastUtils

/**
 * Leave from the practice calendar: take 1-3 days from today, or cancel the leave.
 */
class LeavePresenter(view: LeaveView) : BasePresenter<LeaveView>(view) {

    fun saveLeaveDay(days: Int) {
        val params = HttpParams()
        params.put("leave_days", days)
        post("user/calendar/leave", params) { view?.onLeaveSuccess() }
    }

    fun cancelLeave() {
        post("user/calendar/leave/cancel", HttpParams()) { view?.onCancelLeaveSuccess() }
    }

    private fun post(path: String, params: HttpParams, onSuccess: () -> Unit) {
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
                    onSuccess()
                }
            })
    }
}

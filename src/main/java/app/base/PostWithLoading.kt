/*
 * A shared POST helper for presenters. It turns the view's loading on, posts the params to
 * ApiConfig's base URL, reads the reply as a String and ends the request when the view is
 * destroyed.
 */
package app.base

import app.callback.HttpObserver
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.scheduler.RxScheduler
import config.ApiConfig
import ui.toast.ToastUtils

/** Posts to the app's API with the view's loading shown; a refusal is toasted, success runs onSuccess. */
fun BasePresenter<out BaseView>.postWithLoading(path: String, params: HttpParams, onSuccess: () -> Unit) {
    // Without a view there is nowhere to show loading, so nothing is sent.
    val v = view ?: return
    v.showLoading(true)
    YogaHttp.post(path)
        .baseUrl(ApiConfig.getBaseUrl())
        .params(params)
        .generateObservable(String::class.java)
        .compose(RxScheduler.applyGlobalSchedulers(v.lifecycleTransformer<Any>()))
        .subscribe(object : HttpObserver<String>() {
            override fun onError(e: YogaApiException?) {
                // On a failed request the loading state is cleared before the message is toasted.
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

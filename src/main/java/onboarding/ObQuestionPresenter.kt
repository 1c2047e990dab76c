/*
 * Loads the onboarding questionnaire for the attached view. It asks the server first, passing the
 * current process id, and falls back to a bundled JSON asset when the response is invalid or the
 * request fails. Either path ends in showQuestionnaire. Only the remote path toggles the loading
 * indicator, and it hides it before any fallback starts. reload simply repeats the remote attempt,
 * and every entry point does nothing without an attached view.
 */
package onboarding

import app.base.BasePresenter
import com.rendalor.cn.model.bean.ObQuestionBean
import com.rendalor.h2.model.ObBranch
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.scheduler.RxScheduler
import com.evvavo.http.utils.GsonUtil
import app.callback.HttpObserver
import app.ctx.AppGlobals
import java.io.BufferedReader
import java.io.InputStreamReader
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import config.ApiConfig

class ObQuestionPresenter(view: ObQuestionView) : BasePresenter<ObQuestionView>(view) {
    fun reload() {
        loadRemoteQuestion()
    }

    // 内置问卷
    fun loadLocalQuestion() {
        // Returning here matters because the chain below dereferences attachedView with !! for its
        // lifecycle provider.
        if (attachedView == null) return
        // Reading and parsing happen inside the Observable, so they run on whatever schedulers
        // applyGlobalSchedulers applies.
        Observable.create { emitter: ObservableEmitter<ObQuestionBean> ->
            val inputStream = AppGlobals.getApplication().assets.open("ob9Question.json")
            val stringBuilder = StringBuilder()
            // use closes the reader, and with it the asset stream, once every line has been
            // appended.
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    stringBuilder.append(line).append('\n')
                }
            }
            emitter.onNext(
                GsonUtil.parseJson(
                    stringBuilder.toString(),
                    ObQuestionBean::class.java
                )
            )
            emitter.onComplete()
        }.compose(RxScheduler.applyGlobalSchedulers(attachedView!!.lifecycleProvider))
            .subscribe(object : HttpObserver<ObQuestionBean>() {
                override fun onNext(dataCollection: ObQuestionBean) {
                    attachedView?.showQuestionnaire(dataCollection)
                }
            })
    }

    // 远端问卷
    fun loadRemoteQuestion() {
        val view = attachedView ?: return
        view?.showLoading(true)

        val params = HttpParams().apply {
            put("process_id", ObBranch.obEntity.processId)
        }

        YogaHttp.get("ob/getQuestionnaire")
            .baseUrl(ApiConfig.getBaseUrl())
            .params(params)
            .generateObservable(ObQuestionBean::class.java)
            .compose(RxScheduler.applyGlobalSchedulers(attachedView!!.lifecycleProvider))
            .subscribe(object : HttpObserver<ObQuestionBean>() {
                override fun onNext(bean: ObQuestionBean) {
                    attachedView?.showLoading(false)
                    // A response that fails valid() is treated like a failed request and is
                    // replaced by the local copy.
                    if (bean.valid()) {
                        attachedView?.showQuestionnaire(bean)
                    }else{
                        fallbackToLocal()
                    }
                }

                override fun onError(e: YogaApiException) {
                    super.onError(e)
                    // Loading is hidden before falling back, since the local load never touches
                    // the indicator.
                    attachedView?.showLoading(false)
                    //加载远程问卷失败时回退到本地
                    fallbackToLocal()
                }
            })
    }

    private fun fallbackToLocal() {
        loadLocalQuestion()
    }
}

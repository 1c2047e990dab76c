/*
 * Makes two independent calls on the same view. loadOnBoarding fetches the page's products from
 * the lite base URL and reports either them or the error. create looks up the paid order, converts
 * it with vipToOb, and passes it to the success dialog together with the client-side result.
 */
package onboarding

import app.base.BasePresenter
import app.callback.HttpObserver
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.scheduler.RxScheduler
import com.rendalor.cn.model.bean.PayOrderInfo
import com.rendalor.cn.model.bean.PayResultBean
import com.rendalor.h2.model.NewUserPayOnBoardingBean
import com.rendalor.h2.model.vipToOb
import config.ApiConfig
import ui.toast.ToastUtils

/**
 * Loads the membership page for a page id and scene, and after paying fetches the order the
 * server holds for the success dialog.
 */
class PayPresenter(view: PayView) : BasePresenter<PayView>(view) {

    fun loadOnBoarding(pageId: String?, scene: Int) {
        val params = HttpParams()
        // page_id is sent only when it is non-empty, while scene is always sent, so a null or
        // empty id just leaves the parameter out.
        if (!pageId.isNullOrEmpty()) params.put("page_id", pageId)
        params.put("scene", scene)
        YogaHttp.get("/lite/member/product/info").baseUrl(ApiConfig.getLiteBaseUrl()).params(params)
            .generateObservable(NewUserPayOnBoardingBean::class.java)
            .compose(RxScheduler.applyGlobalSchedulers<NewUserPayOnBoardingBean>(view.lifecycleProvider))
            .subscribe(object : HttpObserver<NewUserPayOnBoardingBean>() {
                override fun onNext(t: NewUserPayOnBoardingBean) {
                    view.onOnBoardingLoaded(t)
                }

                override fun onError(e: YogaApiException) {
                    super.onError(e)
                    view.onPayError(e)
                }
            })
    }

    fun create(order: PayResultBean) {
        // There is no baseUrl call here, unlike loadOnBoarding, so this request does not use the
        // lite base URL.
        YogaHttp.get("pay/orderInfo").params("order_id", order.orderNumber)
            .generateObservable(PayOrderInfo::class.java)
            .compose(RxScheduler.applyGlobalSchedulers<PayOrderInfo>(view.lifecycleProvider))
            .subscribe(object : HttpObserver<PayOrderInfo>() {
                override fun onNext(t: PayOrderInfo) {
                    view.showPaySuccess(vipToOb(t), order)
                }

                // A failure only shows a toast; the view is not told, so no success dialog
                // appears.
                override fun onError(e: YogaApiException) {
                    super.onError(e)
                    ToastUtils.showToast(e.message)
                }
            })
    }
}

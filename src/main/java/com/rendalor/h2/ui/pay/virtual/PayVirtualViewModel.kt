/*
 * Runs the purchase flow for virtual goods, from creating a pre-payment order to confirming that
 * it was paid. startPay checks that the wallet app is installed, and requestPrePay either builds a
 * full pre-order request or hands a second payment to continuePay. Either way the server's
 * PrePayInfo is published on prePayLiveData, and the contract and autoPay flags are derived from
 * it. After the external payment, pollPayStatus queries the newest pre-order, resolvePayStatus
 * turns unpaid answers into errors so the chain retries, and PayStatusObserver publishes the
 * result or a PayFailInfo. A sequence number keeps stale polls from touching the UI.
 */
package com.rendalor.h2.ui.pay.virtual

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callback.HttpObserver
import com.rendalor.cn.lite.R
import com.rendalor.cn.model.bean.AutoPayOrderInfo
import com.rendalor.cn.model.bean.PayResultBean
import com.rendalor.cn.model.bean.PrePayInfo
import com.rendalor.cn.model.bean.User
import com.rendalor.cn.module.wallet.PayTypeDialog
import com.rendalor.h2.basic.BasicViewModel
import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.components.http.Api
import com.rendalor.h2.model.PayInfo
import com.rendalor.h2.model.ProductInfoBean
import com.rendalor.h2.ui.pay.PayAlerter
import com.rendalor.h2.util.sensor.VipSourceUtil
import com.rendalor.http.exception.ResponseException
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.scheduler.RxScheduler
import com.evvavo.http.utils.GsonUtil
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.http.api.LiveDataExceptionHandler
import app.http.api.RetryWithDelay
import paychannel.PayChannelUtil
import app.payfail.PayFailInfo
import ui.toast.ToastUtils
import app.util.UserManager
import app.util3.CommonUtil

class PayVirtualViewModel : BasicViewModel() {
    @JvmField var sourceType: String? = null
    @JvmField var sourceId: String? = null
    /**
     * Set only by the first-payment path of requestPrePay; continuePay leaves it unchanged, so
     * cancelOrder may still see an earlier order's parameters.
     */
    @JvmField var prePayParams: HttpParams? = null
    /**
     * Both flags are overwritten on every successful pre-order and read later by the poll, so a
     * poll reflects whichever pre-order succeeded last.
     */
    private var contract = false
    private var autoPay = false
    var checking = false

    // 异步请求顺序标记
    var requestSeq = 0
        /**
         * Only pollPayStatus increments it; each PayStatusObserver compares its captured value
         * against the current one.
         */
        private set

    var contractSigned = false
        /**
         * Reset to false at the start of every poll and updated by resolvePayStatus on each
         * attempt; it is only reported through the final failure dialog.
         */
        private set

    // 上一支付单id
    var lastOrderId = ""
    /**
     * Both lastOrderId and this field must be set for a request to count as an upgrade; see the
     * is_upgraded branch in requestPrePay.
     */
    var lastPaymentOrderType = 0
    var payTypes = listOf<PayTypeDialog.PayType>()

    // 商品属性封装 -----------------------------------
    var productInfo = ProductInfoBean.ProductInfo()

    // 支付信息封装 -----------------------------------
    var payInfo = PayInfo()
    val prePayLiveData = MutableLiveData<Pair<PayInfo, PrePayInfo>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val payResultLiveData = MutableLiveData<Pair<PayInfo, PayResultBean>>()
    val payDialogLiveData = MutableLiveData<PayFailInfo>()
    val exceptionLiveData = MutableLiveData<ResponseException>()

    /**
     * Returns the base class's loadingState, which every request path here shows before a call and
     * clears when it ends.
     */
    fun loading() = loadingState

    fun cancelOrder() {
        // Without parameters from a first-payment pre-order there is nothing to cancel; the
        // response goes to a CancelOrderObserver that adds no handling of its own.
        prePayParams ?: return
        YogaHttp.post("pay/Order/cancelOrderSendTemplate")
            .params(prePayParams)
            .generateObservable(PrePayInfo::class.java)
            .compose(RxScheduler.applySchedulers())
            .subscribe(CancelOrderObserver())
    }

    fun continuePay(payInfo: PayInfo, payType: Int) {
        // Mutates the caller's PayInfo, so the pair later posted to prePayLiveData carries the
        // chosen channel.
        payInfo.payType = payType
        // The block runs on the IO dispatcher, so LiveData is updated with postValue; exceptions
        // escaping the block are routed to exceptionLiveData.
        viewModelScope.launch(Dispatchers.IO + LiveDataExceptionHandler(exceptionLiveData)) {
            loading().postValue(true)
            val params = hashMapOf(
                "order_id" to payInfo.orderId,
                "partner" to "$payType"
            )
            payInfo.selectedCreditPay?.run {
                params["extend_params"] = GsonUtil.toJson(this)
            }
            val sourceInfo = VipSourceUtil.getInstance().sourceList
            // Source fields are sent all together or not at all: a list with three entries adds
            // none of them.
            if (sourceInfo.size >= 4) {
                params["source_type"] = sourceInfo[0]
                params["source_id"] = sourceInfo[1]
                params["source_refer"] = sourceInfo[2]
                params["source_refer_id"] = sourceInfo[3]
            }

            Api.payApi.continuePay(params)
                .onSuccess {
                    contract = PayChannelUtil.isContract(it, payType)
                    autoPay = PayChannelUtil.isAutoPay(it, payType)
                    loading().postValue(false)
                    it.payType = payType
                    prePayLiveData.postValue(Pair(payInfo, it))
                }
                .onError {
                    // Only parse errors whose code is not 4 are reported, but the failure dialog
                    // is shown in every error case.
                    if (PayAlerter.isParseError(it) && it.code != 4) {
                        PayAlerter.reportOrder(
                            payType,
                            "创建二次支付预订单失败" + it.message,
                            it.response
                        )
                    }
                    loading().postValue(false)
                    payDialogLiveData.postValue(PayFailInfo(payType, payInfo, 1, message = it.message))
                }
        }
    }

    fun requestPrePay(payInfo: PayInfo, payType: Int) {
        // A second payment reuses the existing order id and skips the full parameter set built
        // below.
        if (payInfo.isSecondPay) {
            continuePay(payInfo, payType)
        } else {
            // Unlike continuePay, this path indexes entries 0 to 3 without a size check, so it
            // expects at least four entries; sourceType and sourceId are kept to stamp onto pay
            // results.
            val sourceList = VipSourceUtil.getInstance().sourceList
            sourceType = sourceList[0]
            sourceId = sourceList[1]
            val params = HttpParams().apply {
                put("source_type", sourceType)
                put("source_id", sourceId)
                put("source_refer", sourceList[2])
                put("source_refer_id", sourceList[3])
                put("partner", payType)
                put("product_id", payInfo.productId)
                put("payment_order_type", payInfo.paymentOrderType)
                put("product_list", payInfo.productList)
                if (!payInfo.muid.isNullOrEmpty()) {
                    put("m_uid", payInfo.muid)
                }
                if (!payInfo.unionActivityId.isNullOrEmpty()) {
                    put("union_activity_id", payInfo.unionActivityId)
                }
                payInfo.abTest?.run {
                    put("cover_test_id", cover_test_id)
                    put("detail_test_id", detail_test_id)
                }
                // Caller-supplied extra pairs are copied as they are; null or empty maps add
                // nothing.
                payInfo.other?.run {
                    if (isNotEmpty()) {
                        for (entry in this.entries) {
                            put(entry.key, entry.value)
                        }
                    }
                }
                if (payInfo.payResultAddress) {
                    put("pay_result_address", "1")
                }
                // A voucher is sent only for ids greater than zero.
                if (payInfo.userVoucherId > 0) {
                    put(
                        "user_voucher_id",
                        payInfo.userVoucherId
                    )
                }
                if (!payInfo.purchase_discounts_value.isNullOrEmpty()) {
                    put("wallet", payInfo.purchase_discounts_value)
                }
                if (!payInfo.walletPassword.isNullOrEmpty()) {
                    put(
                        "wallet_password",
                        payInfo.walletPassword
                    )
                }
                if (!payInfo.yobi_purchase_discounts_value.isNullOrEmpty()) {
                    put(
                        "points",
                        payInfo.yobi_purchase_discounts_value
                    )
                }
                // Example: lastOrderId "A1" with type 2 sends is_upgraded 1 plus both values; "A1"
                // with type 0 sends only is_upgraded 0.
                if (!TextUtils.isEmpty(lastOrderId) && lastPaymentOrderType != 0) {
                    put("is_upgraded", 1)
                    put("last_order_id", lastOrderId)
                    put("last_payment_order_type", lastPaymentOrderType)
                } else {
                    put("is_upgraded", 0)
                }
            }
            // Stored before the request is made, so cancelOrder can use these parameters even if
            // creating the pre-order fails.
            prePayParams = params
            postPrePayment(params, payInfo, payType)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // 创建预订单
    // ---------------------------------------------------------------------------------------------
    fun postPrePayment(params: HttpParams, payInfo: PayInfo, payType: Int) {
        // The callbacks below assign .value directly, which LiveData allows only on the main
        // thread, so they depend on applySchedulers delivering results there.
        loading().postValue(true)
        YogaHttp.post("pay/createPrePayment")
            .params(params)
            .generateObservable(PrePayInfo::class.java)
            .compose(RxScheduler.applySchedulers())
            .subscribe(object : HttpObserver<PrePayInfo>() {
                override fun onNext(prePayInfo: PrePayInfo) {
                    super.onNext(prePayInfo)
                    contract = PayChannelUtil.isContract(prePayInfo, payType)
                    autoPay = PayChannelUtil.isAutoPay(prePayInfo, payType)
                    loading().value = false
                    prePayInfo.payType = payType
                    prePayLiveData.value = Pair(payInfo, prePayInfo)
                }

                override fun onError(e: YogaApiException) {
                    super.onError(e)
                    // Parse errors are reported unless the error code is 1000; the fail dialog is
                    // posted regardless.
                    if (PayAlerter.isParseError(e) && e.errorCode != 1000) {
                        PayAlerter.reportOrder(
                            payType,
                            "创建支付预订单失败" + e.message,
                            e.responseString
                        )
                    }
                    loading().value = false
                    payDialogLiveData.value = PayFailInfo(payType, payInfo, 1, message = e.message)
                }

                // A login failure only clears loading; no fail dialog is raised.
                override fun onFailLogin() {
                    super.onFailLogin()
                    loading().value = false
                }
            })
    }

    /**
     * Bridges the callback-based user fetch into a suspend call, resuming true when the user loads
     * and false on error; it suspends until one of those callbacks fires.
     */
    suspend fun fetchUserInfo(): Boolean {
        return suspendCoroutine {
            UserManager.getMeInfo("2", UserCheckObserver(it), null, null)
        }
    }

    class UserCheckObserver(private val continuation: Continuation<Boolean>) :
        HttpObserver<User>() {
        override fun onNext(t: User) {
            super.onNext(t)
            continuation.resume(true)
        }

        override fun onError(e: YogaApiException) {
            super.onError(e)
            continuation.resume(false)
        }
    }

    /**
     * Has no overrides, so a cancel response gets only the base observer's handling.
     */
    class CancelOrderObserver : HttpObserver<PrePayInfo>()

    /**
     * 根据支付平台的支付订单号获取支付结果
     */
    fun queryPayStatus(outTradeNo: String, listener: (Boolean) -> Unit) {
        /**
         * The listener receives true only when contract_status is 0; any error yields false, and
         * the payment status field is not consulted.
         */
        YogaHttp.post("pay/status")
            .params("order_id", outTradeNo)
            .generateObservable(PayResultBean::class.java)
            .compose(RxScheduler.applySchedulers())
            .subscribe(
                PayResultCallback(listener)
            )
    }

    class PayResultCallback(val listener: (Boolean) -> Unit) :
        HttpObserver<PayResultBean>() {
        override fun onNext(payResultData: PayResultBean) {
            listener.invoke(payResultData.contract_status == 0)
        }

        override fun onError(e: YogaApiException) {
            listener.invoke(false)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // 支付入口
    // ---------------------------------------------------------------------------------------------
    fun startPay(payInfo: PayInfo, payType: Int, activity: Activity) {
        // When the required app is missing, only a toast is shown and no pre-order is requested;
        // every other channel goes straight to requestPrePay.
        when (payType) {
            // 需要安装微信的支付方式
            11, 17 -> {
                if (CommonUtil.hasWechat(activity)) {
                    requestPrePay(payInfo, payType)
                } else {
                    ToastUtils.showToastRes(R.string.err_install_wx)
                }
            }
            // 需要安装支付宝的支付方式
            12, 144 -> {
                if (CommonUtil.hasAlipay(activity)) {
                    requestPrePay(payInfo, payType)
                } else {
                    ToastUtils.showToastRes(R.string.err_install_alipay)
                }
            }
            else -> {
                requestPrePay(payInfo, payType)
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // 轮询计费状态
    // ---------------------------------------------------------------------------------------------
    fun pollPayStatus() {
        // Both the reset and the increment happen before the null check, so even a poll that
        // returns early invalidates any poll still running.
        contractSigned = false
        requestSeq++
        val data = prePayLiveData.value ?: return // 没有预订单时不查询支付状态
        loading().postValue(true)
        YogaHttp.post("pay/status")
            .params("order_id", data.second.out_trade_no)
            .generateObservable(PayResultBean::class.java)
            .flatMap { resolvePayStatus(this, data, it) }
            .retryWhen(RetryWithDelay(5, 2000))
            .compose(RxScheduler.applySchedulers())
            .subscribe(PayStatusObserver(requestSeq, this, data))
    }

    class PayStatusObserver(
        val seq: Int,
        val viewModel: PayVirtualViewModel,
        val data: Pair<PayInfo, PrePayInfo>
    ) :
        HttpObserver<PayResultBean>() {
        override fun onNext(payResultData: PayResultBean) {
            if (seq != viewModel.requestSeq) { // 已有更新的轮询请求
                return
            }
            // resolvePayStatus passes contract_status 2 on contract channels through as a normal
            // item; here it becomes a failure dialog with an empty message.
            if (viewModel.contract && payResultData.contract_status == 2) {
                viewModel.loading().postValue(false)
                viewModel.payDialogLiveData.value =
                    PayFailInfo(data.second.payType, data.first, 3, message = "", contract = viewModel.contract)
                return
            }
            // Stamps the order number and source fields from the pre-order onto the result before
            // it is published.
            payResultData.orderNumber = data.second.out_trade_no
            payResultData.source_type = viewModel.sourceType
            payResultData.source_id = viewModel.sourceId
            // viewModelScope runs on the main dispatcher, so .value is allowed here; the result
            // waits for the user refresh but ignores whether that refresh succeeded.
            viewModel.viewModelScope.launch {
                viewModel.fetchUserInfo()
                viewModel.loading().postValue(false)
                viewModel.payResultLiveData.value = Pair(data.first, payResultData)
                ToastUtils.showToastRes(R.string.pay_success)
            }
        }

        /**
         * Reached once retries are used up or a request fails; stale polls are ignored here as
         * well.
         */
        override fun onError(e: YogaApiException) {
            if (seq != viewModel.requestSeq) { // 已有更新的轮询请求
                return
            }
            viewModel.loading().postValue(false)
            viewModel.payDialogLiveData.value =
                PayFailInfo(
                    data.second.payType, data.first, 3, message = e.message,
                    contractSigned = viewModel.contractSigned, contract = viewModel.contract
                )
        }
    }

    companion object {
        @JvmStatic
        fun resolvePayStatus(
            viewModel: PayVirtualViewModel,
            data: Pair<PayInfo, PrePayInfo>,
            payResultBean: PayResultBean
        ): ObservableSource<PayResultBean> {
            // 记录自动续费签约订单
            if (viewModel.autoPay && payResultBean.contract_status == 0) {
                // Runs on every attempt that sees contract_status 0, so retries rewrite the same
                // key (constant prefix plus productId plus uid) with a fresh timestamp.
                val aliPayInfo = AutoPayOrderInfo(data.second.out_trade_no, System.currentTimeMillis())
                KVDataStore.getStore().editor()
                    .putString("ALI_PAY_AUTO_BY_CONTRACT" + data.first.productId + UserManager.getUid(), GsonUtil.toJson(aliPayInfo))
            }
            val contractInfo = payResultBean.contract_status
            // Recomputed on every attempt, so the failure dialog reflects the last response
            // received.
            viewModel.contractSigned = contractInfo == 1
            // Example: status 1 succeeds at once; a contract channel with contract_status 2 is
            // passed on for the observer to reject; status 0 with contract_status 1 becomes an
            // error and is retried.
            return when {
                payResultBean.status == 1 -> {
                    Observable.just(payResultBean)
                }
                viewModel.contract && contractInfo == 2 -> {
                    Observable.just(payResultBean)
                }
                else -> {
                    Observable.error(YogaApiException("暂未获取到支付状态，请稍后查看我的订单"))
                }
            }
        }
    }
}

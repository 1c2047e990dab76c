/*
 * Runs a payment flow from a fragment with no layout, relaying between an activity-scoped
 * PayVirtualViewModel and the WeChat and Alipay launch calls in PaymentPolymerize. Callers get the
 * single tagged instance through newInstance or obtain, then call showPayTypes or payWithType,
 * which store state in the view model and ask it to start paying. The view model answers through
 * LiveData observed in onActivityCreated: a pre-pay pair is routed by pay type to an app launch,
 * and results or failures are republished on this fragment's public LiveData. After the user
 * returns from an external app, onResume and a local broadcast receiver poll the status or cancel
 * the order.
 */
package com.rendalor.h2.ui.pay.virtual

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.payfail.PayFailInfo
import app.util.UserManager
import app.util3.ActivityStack
import com.rendalor.cn.lite.R
import com.rendalor.cn.model.bean.AutoPayOrderInfo
import com.rendalor.cn.model.bean.PayResultBean
import com.rendalor.cn.model.bean.PrePayInfo
import com.rendalor.cn.module.wallet.PayTypeDialog.PayType
import com.rendalor.cn.widget.dialog.CommonScaleDialog
import com.rendalor.h2.basic.BasicFragment
import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.model.PayInfo
import com.rendalor.h2.model.ProductInfoBean
import com.rendalor.h2.ui.pay.PayAlerter
import com.rendalor.http.exception.ResponseException
import com.rendalor.plugin.droidassist.LogTransform
import com.evvavo.http.exception.ApiException
import com.evvavo.http.utils.GsonUtil
import kotlinx.coroutines.launch
import ui.toast.ToastUtils
import java.util.HashMap

class PayVirtualFragment : BasicFragment() {

    /**
     * Scoped to the host activity, so the pay types, product and order values written here outlive
     * this fragment.
     */
    private val viewModel by activityViewModels<PayVirtualViewModel>()
    /**
     * Public outputs for the host: loading mirrors the view model's loadingLiveData, while
     * payResult and payState are set when a final result or failure arrives.
     */
    val loading = MutableLiveData<Boolean>()
    val payResult = MutableLiveData<Pair<PayInfo, PayResultBean>>()
    val payState = MutableLiveData<PayFailInfo>()
    /**
     * One lazily created instance, so the object registered in onActivityCreated is the same one
     * unregistered in onDestroy.
     */
    private val wechatPayReceiver: WechatPayBroadcastReceiver by lazy {
        WechatPayBroadcastReceiver()
    }
    /**
     * Holds the last pair handed to dispatchPrePayInfo; the broadcast receiver reads the view
     * model's prePayLiveData, not this field.
     */
    private val prePayPair = MutableLiveData<Pair<PayInfo, PrePayInfo>>()
    /**
     * Read from the FIRST_ALIPAY argument in onActivityCreated and passed on to
     * PaymentTypeFragment.
     */
    private var firstAliPay = false

    /**
     * @param lastOrderNumber 最后订单号
     * @param lastPaymentOrderType 最后支付订单类型
     */
    fun setLastOrder(lastOrderNumber: String, lastPaymentOrderType: Int) {
        getViewModel().lastOrderId = lastOrderNumber
        getViewModel().lastPaymentOrderType = lastPaymentOrderType
    }

    companion object {
        /**
         * Lives in the companion, so flags last for the whole process and are shared by every
         * instance; keys join a fixed prefix, the product id and the current user id.
         */
        private val contractDialogFlags = HashMap<String, Boolean>()

        /**
         * An absent key counts as not shown.
         */
        fun isContractDialogShown(key: String): Boolean = contractDialogFlags[key] ?: false


        /**
         * Reuses the fragment tagged with the class name, otherwise adds a new one without a
         * container. The add is committed asynchronously, tolerating state loss, and the arguments
         * are replaced on every call, even for a reused instance.
         */
        fun newInstance(fragmentManager: FragmentManager, firstAliPay: Boolean): PayVirtualFragment {
            var fragment = fragmentManager.findFragmentByTag(
                PayVirtualFragment::class.java.name
            ) as? PayVirtualFragment
            if (fragment == null) {
                fragment = createFragment()
                fragmentManager.beginTransaction().add(fragment, PayVirtualFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
            val argument = Bundle()
            argument.putBoolean("FIRST_ALIPAY", firstAliPay)
            fragment.arguments = argument
            return fragment
        }

        fun obtain(fragmentManager: FragmentManager): PayVirtualFragment {
            return newInstance(fragmentManager, false)
        }

        private fun createFragment(): PayVirtualFragment {
            return PayVirtualFragment()
        }

        fun markContractDialogShown(productId: String) {
            // This key must match the one built in handlePrePayPair, or the confirmation dialog
            // would be offered again.
            contractDialogFlags["ALI_PAY_AUTO_BY_CONTRACT_DIALOG" + productId + UserManager.getUid()] = true
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returning a bare non-null view gives the fragment a view lifecycle, which the observers
        // in onActivityCreated bind to.
        return View(requireContext())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        firstAliPay = arguments?.getBoolean("FIRST_ALIPAY", false) ?: false
        // Registered through LocalBroadcastManager, so only broadcasts sent in this process with
        // this action reach the receiver.
        val filter = IntentFilter("com.rendalor.h2.ui.pay.virtual.ACTION_WECHAT_PAY_RESULT")
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(wechatPayReceiver, filter)
        // loadingState drives this fragment's own loading through the base class, while
        // loadingLiveData is forwarded to the public loading LiveData.
        getViewModel().loadingState.observe(viewLifecycleOwner) {
            handleLoading(it)
        }
        getViewModel().prePayLiveData.observe(viewLifecycleOwner) {
            handlePrePayPair(it)
        }
        getViewModel().loadingLiveData.observe(viewLifecycleOwner) {
            postLoading(it)
        }
        // handleApiError also writes payDialogLiveData, so API failures come back through here
        // into handlePayState.
        getViewModel().payDialogLiveData.observe(viewLifecycleOwner) {
            handlePayState(it)
        }
        getViewModel().payResultLiveData.observe(viewLifecycleOwner) {
            handlePayResult(it)
        }
        getViewModel().exceptionLiveData.observe(viewLifecycleOwner) {
            handlePayError(it)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(wechatPayReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Back from a third-party payment app: query the pay status while pending checks remain
        if (mPendingCount.first > 0) {
            // Example: the Alipay first-subject launch sets (2, true); the first resume polls and
            // leaves (1, true), the second polls and leaves (0, true), later resumes do nothing.
            // The second value is carried over unchanged.
            val count = mPendingCount.first - 1
            val flag = mPendingCount.second
            getViewModel().pollPayStatus()
            mPendingCount = Pair(count, flag)
        }
    }

    private fun handleLoading(setLoading: Boolean) {
        setLoading(setLoading)
    }

    private fun postLoading(isShowLoading: Boolean) {
        loading.value = isShowLoading
    }

    private fun handlePrePayPair(prePayPair: Pair<PayInfo, PrePayInfo>) {
        // Only pre-pay info flagged by aliAutoFirstSubject goes through the contract check below.
        if (!prePayPair.second.aliAutoFirstSubject()) {
            dispatchPrePayInfo(prePayPair)
            return
        }

        // Once the confirmation dialog for this user and product has been dismissed in this
        // process, it is skipped.
        if (isContractDialogShown("ALI_PAY_AUTO_BY_CONTRACT_DIALOG"+prePayPair.first.productId+ UserManager.getUid())) {
            dispatchPrePayInfo(prePayPair)
            return
        }
        // Looks up a saved contract order for this product and user; if nothing parses, the null
        // check below dispatches directly.
        val contractOrderInfo = GsonUtil.parseJson(KVDataStore.getInstance().defaultStore().getString("ALI_PAY_AUTO_BY_CONTRACT"+prePayPair.first.productId+ UserManager.getUid(), ""), AutoPayOrderInfo::class.java)
        // Only orders saved within 5 * 60 * 1000 = 300000 ms are checked: one saved 200000 ms ago
        // is queried, one saved 400000 ms ago is not.
        if (contractOrderInfo != null && System.currentTimeMillis() - contractOrderInfo.time < 5 * 60 * 1000) {
            // If that earlier order is already paid, only the dialog's submit button dispatches
            // the new pre-pay; any dismissal marks the dialog as shown.
            getViewModel().queryPayStatus(contractOrderInfo.orderId) { isPaySuccess ->
                if (isPaySuccess) {
                    CommonScaleDialog.builder(context)
                        .type(41)
                        .cancelText(getString(R.string.cancel))
                        .submitText(getString(R.string.conform))
                        .canceledOnTouchOutside(false)
                        .submitListener {
                            dispatchPrePayInfo(prePayPair)
                        }.build()
                        .apply {
                            setOnDismissListener {
                                markContractDialogShown(prePayPair.first.productId)
                            }
                        }
                        .show()
                } else {
                    dispatchPrePayInfo(prePayPair)
                }
            }
        } else {
            dispatchPrePayInfo(prePayPair)
        }
    }

    /**
     * Publishes the pair, then launches by pay type unless orderStatus is 1 or 2, in which case
     * nothing more happens here.
     */
    private fun dispatchPrePayInfo(prePayPair: Pair<PayInfo, PrePayInfo>) {
        val payInfo = prePayPair.first
        val prePayInfo = prePayPair.second
        LogTransform.e(
                "com.rendalor.h2.ui.pay.virtual.PayVirtualFragment.prePayInfo(kotlin.Pair)",
                "ActivityStack",
                "mPrePayInfo()--observe():$prePayPair"
        )
        this.prePayPair.postValue(prePayPair)
        if (prePayInfo.orderStatus != 1 && prePayInfo.orderStatus != 2) {
            // An order already marked complete skips the launch and goes straight to polling.
            if (prePayInfo.order_complete) {
                getViewModel().pollPayStatus()
                return
            }
            // A non-null checkParams result describes a bad parameter; it is reported and a toast
            // replaces the launch.
            val checkParams = prePayInfo.checkParams()
            if (checkParams != null) {
                PayAlerter.reportPayStart(
                        prePayInfo.payType,
                        checkParams
                )
                ToastUtils.showToast("支付参数错误,请联系客服")
                return
            }
            val activity = requireActivity()
            when (prePayInfo.payType) {
                // Pay type 11 uses payWithWechat; a false return or an exception is reported as a
                // failed launch, and the outcome is left to the broadcast receiver.
                11 -> {
                    try {
                        if (!PaymentPolymerize.payWithWechat(prePayInfo, activity)) {
                            PayAlerter.reportPayStart(
                                    prePayInfo.payType,
                                    "拉起三方失败，原因未知"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        PayAlerter.reportPayStart(
                                prePayInfo.payType,
                                "拉起三方失败${e.message}"
                        )
                    }
                }

                17 -> {
                    try {
                        val wePaySupport: Boolean
                        // Pay type 17 uses payWithWechat unless a pre_entrustweb_id is present and
                        // contract_type is 2; only the second path sets one pending resume poll.
                        if (TextUtils.isEmpty(prePayInfo.pre_entrustweb_id) || prePayInfo.contract_type != 2) {
                            wePaySupport =
                                    PaymentPolymerize.payWithWechat(
                                            prePayInfo,
                                            activity
                                    )
                        } else {
                            wePaySupport =
                                    PaymentPolymerize.openWechatBusinessView(
                                            prePayInfo,
                                            activity
                                    )
                            mPendingCount =
                                    Pair(1, false)
                        }
                        if (!wePaySupport) {
                            PayAlerter.reportPayStart(
                                    prePayInfo.payType,
                                    "拉起三方失败，原因未知"
                            )

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        PayAlerter.reportPayStart(
                                prePayInfo.payType,
                                "拉起三方失败${e.message}"
                        )
                    }
                }

                12 -> {
                    // Runs in lifecycleScope, so it is cancelled with the fragment; success leads
                    // to polling, while an ApiException is reported as a step-2 failure and the
                    // order is cancelled. Only ApiException is caught.
                    lifecycleScope.launch {
                        try {
                            PaymentPolymerize.sendAlipayPay(
                                    prePayInfo,
                                    activity
                            )
                            getViewModel().pollPayStatus()
                        } catch (e: ApiException) {
                            handleApiError(
                                    payInfo,
                                    prePayInfo.payType,
                                    2,
                                    e
                            )
                            getViewModel().cancelOrder()
                        }
                    }
                }

                144 -> {
                    // A first-subject pre-pay passes the raw pay_info to launchAlipay (this local
                    // shadows the outer payInfo) and schedules two resume polls instead of polling
                    // now.
                    if (prePayInfo.aliAutoFirstSubject()) {
                        val payInfo =
                                prePayInfo.pay_info

                        PaymentPolymerize.launchAlipay(
                                payInfo, activity
                        )
                        mPendingCount = Pair(2, true)
                    } else {
                        lifecycleScope.launch {
                            try {
                                PaymentPolymerize.sendAlipayPay(
                                        prePayInfo,
                                        activity
                                )
                                getViewModel().pollPayStatus()
                            } catch (e: ApiException) {
                                handleApiError(
                                        payInfo,
                                        prePayInfo.payType,
                                        2,
                                        e
                                )
                                getViewModel().cancelOrder()
                            }
                        }
                    }
                }

                else -> {
                    // Unknown pay types are reported and logged; nothing is launched or polled.
                    PayAlerter.reportPayMismatch(
                            prePayInfo.payType,
                            "支付方式不匹配:" + prePayInfo.payType
                    )
                    LogTransform.d(
                            "com.rendalor.h2.ui.pay.virtual.PayVirtualFragment.prePayInfo(kotlin.Pair)",
                            PrePayInfo::class.java.getName(),
                            prePayInfo.toString()
                    )
                }
            }
        }
    }

    private fun handlePayState(payFailInfo: PayFailInfo) {
        // A final state clears pending resume polls so a later onResume does not query again.
        mPendingCount = Pair(0, false)
        payState.value = payFailInfo
    }

    private fun handlePayResult(payResult: Pair<PayInfo, PayResultBean>) {
        mPendingCount = Pair(0, false)
        this.payResult.value = payResult
    }

    private fun handlePayError(e: ResponseException) {
        // Only exceptions carrying a PayInfo in extra are surfaced, as failure step 4; others are
        // dropped.
        val payInfo = e.extra as? PayInfo ?: return
        payState.value = PayFailInfo(
            payInfo.payType,
            payInfo,4,message = e.message
        )
    }

    //各种api error的处理
    private fun handleApiError(
        payInfo: PayInfo,
        payType: Int,
        payFailStep: Int,
        e: ApiException,
        cannotRetrieve: Boolean = false
    ) {
        // Error code 9999 is treated as user cancellation: flagged as such and not reported as an
        // API error.
        val payCancel = (e.error_code == 9999)
        if (!payCancel) {
            PayAlerter.reportApiError(payType, e)
        }
        // setValue needs the main thread, which holds for the callers here (lifecycleScope
        // coroutines and a LocalBroadcastManager receiver); the observer then routes the value to
        // handlePayState.
        viewModel.payDialogLiveData.value = PayFailInfo(
            payType,
            payInfo,payFailStep,
            payCancel,message = e.message,cannotRetrieve = cannotRetrieve
        )
    }

    /**
     * First value: how many future onResume calls still poll; second is stored alongside. Reset to
     * (0, false) by any result or failure.
     */
    private var mPendingCount = Pair(0, false)

    @JvmName("obtainViewModel")
    private fun getViewModel(): PayVirtualViewModel {
        return viewModel
    }

    fun payWithType(payInfo: PayInfo, payType: PayType?) {
        if (payType == null) {
            ToastUtils.showToastRes(R.string.pay_type_list_is_empty)
            return
        }
        // The credit-pay choice is copied onto payInfo before the view model starts the payment.
        payInfo.selectedCreditPay = payType.selectedCreditPay
        startPay(payInfo, payType.payType)
    }

    fun showPayTypes(
        payTypeList: List<PayType>,
        productInfo: ProductInfoBean.ProductInfo,
        payInfo: PayInfo,
        checking: Boolean,
        fristPay: Boolean,
        orderId: Int
    ) {
        if (payTypeList.isEmpty()) {
            ToastUtils.showToastRes(R.string.pay_type_list_is_empty)
            return
        }
        // Stored on the view model before branching, so later steps of the flow read them from
        // there.
        viewModel.payTypes = payTypeList
        viewModel.checking = checking
        viewModel.productInfo = productInfo
        viewModel.payInfo = payInfo
        // With several pay types, an already added PaymentTypeFragment is rebound with the new
        // list, otherwise it is shown under its class-name tag; with exactly one, payment starts
        // directly.
        if (payTypeList.size > 1) {
            var paymentTypeFragment = childFragmentManager.findFragmentByTag(
                    PaymentTypeFragment::class.java.name
            ) as PaymentTypeFragment?
            if (paymentTypeFragment == null) {
                paymentTypeFragment = PaymentTypeFragment.newInstance(firstAliPay, fristPay, orderId)
            }
            if (paymentTypeFragment.isAdded) {
                paymentTypeFragment.bindProducts(payTypeList, productInfo, checking, orderId)
            } else {
                paymentTypeFragment.show(childFragmentManager, PaymentTypeFragment::class.java.name)
            }
        } else {
            payWithType(payInfo, payTypeList[0])
        }
    }

    private fun startPay(info: PayInfo, payType: Int) {
        getViewModel().startPay(info, payType, requireActivity())
    }


    inner class WechatPayBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Ignores broadcasts when the fragment is detached or its activity is not on top, and
            // does nothing before a pre-pay pair exists.
            if (activity == null) {
                return
            }
            if (ActivityStack.getTopActivity() !== activity) {
                return
            }
            val pair = getViewModel().prePayLiveData.value ?: return
            val payInfo = pair.first
            val prePayInfo = pair.second
            LogTransform.e(
                    "com.rendalor.h2.ui.pay.virtual.PayVirtualFragment\$WechatPayBroadcastReceiver.onReceive(android.content.Context,android.content.Intent)",
                    "ActivityStack",
                    "mBaseResp()--observe()"
            )
            // A missing code defaults to 0 and triggers polling; codes other than 0, -2 and -1 are
            // ignored.
            when (intent.getIntExtra("WECHAT_PAY_CODE", 0)) {
                0 -> {
                    //轮询
                    getViewModel().pollPayStatus()
                }
                -2 -> {
                    // -2 becomes a cancellation with code 9999, so it is not reported; -1 becomes
                    // a failure with code 0. Both then cancel the order.
                    handleApiError(
                            payInfo,
                            prePayInfo.payType,
                            2,
                            ApiException(9999, "支付取消")
                    )
                    getViewModel().cancelOrder()
                }
                -1 -> {
                    handleApiError(
                            payInfo,
                            prePayInfo.payType,
                            2,
                            ApiException(0, "暂未获取到支付状态，请稍后查看我的订单")
                    )
                    getViewModel().cancelOrder()
                }
            }
        }
    }
}

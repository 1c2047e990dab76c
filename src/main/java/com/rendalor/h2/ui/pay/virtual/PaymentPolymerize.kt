/*
 * Launches third-party payment flows for a prepared order: an Alipay URI or the Alipay SDK, WeChat
 * Pay, and the WeChat business web view. The functions keep no state and create their own SDK
 * objects on each call. The WeChat functions return whether sendReq accepted the request, not
 * whether payment succeeded. sendAlipayPay suspends on the IO dispatcher and maps the SDK status
 * string either to a normal return or to an ApiException.
 */
package com.rendalor.h2.ui.pay.virtual

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.rendalor.cn.lite.R
import com.rendalor.cn.model.bean.PrePayInfo
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evvavo.http.exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pay.PayResult
import ui.toast.ToastUtils

object PaymentPolymerize {

    /**
     * 使用支付宝支付
     */
    fun launchAlipay(payInfo: String, activity: Activity) {
        // The pay info string itself is the URI. If no installed app handles it, the start call
        // throws and the err_install_alipay toast is shown instead.
        val uri = Uri.parse(payInfo)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            // Request code 0 is what the calling activity receives in onActivityResult.
            activity.startActivityForResult(intent, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToastRes(R.string.err_install_alipay)
        }
    }
    /**
     * 打开微信支付免密开通页面
     */
    fun openWechatBusinessView(payInfo: PrePayInfo, activity: Activity): Boolean {
        val iWXAPI = WXAPIFactory.createWXAPI(activity, null)
        // registerApp has to run before sendReq, and it is repeated on every call because the API
        // object is new each time.
        iWXAPI.registerApp("YOUR_WECHAT_BUSINESS_APP_ID")
        val mReq = WXOpenBusinessWebview.Req()
        mReq.businessType =12
        //添加 界面参数对象
        val map = HashMap<String, String>()
        val pre_entrustweb_id = payInfo.pre_entrustweb_id
        // pre_entrustweb_id from the prepay data is the only query parameter passed to the web
        // view.
        map["pre_entrustweb_id"] = pre_entrustweb_id
        mReq.queryInfo = map
        return iWXAPI.sendReq(mReq)
    }
    /**
     * 使用微信支付
     */
    fun payWithWechat(
        payInfo: PrePayInfo,
        activity: Activity
    ): Boolean {
        val mWxApi = WXAPIFactory.createWXAPI(activity, null)
        mWxApi.registerApp("YOUR_WECHAT_PAY_APP_ID")
        //配置微信支付参数
        val payRequest = PayReq()
        // The appId in the request matches the one registered above.
        payRequest.appId = "YOUR_WECHAT_PAY_APP_ID"
        // The remaining fields, including the sign, are copied unchanged from the server's prepay
        // info, so the client computes no signature.
        payRequest.partnerId = payInfo.partnerid
        payRequest.prepayId = payInfo.prepayid
        payRequest.packageValue = payInfo.packageValue
        payRequest.nonceStr = payInfo.noncestr
        payRequest.timeStamp = payInfo.timestamp
        payRequest.sign = payInfo.sign
        return mWxApi.sendReq(payRequest)
    }
    @Throws(ApiException::class)
    suspend fun sendAlipayPay(payInfo: PrePayInfo,activity: Activity) {
        // payV2 blocks until the Alipay flow finishes, so it runs on IO, and the caller resumes on
        // its own dispatcher afterwards.
        withContext(Dispatchers.IO){
            val alipay = PayTask(activity)
            val result = alipay.payV2(payInfo.pay_info, true)
            val payResult = PayResult(result)
            val resultInfo = payResult.resultStatus
            // Only 9000 returns normally. 6001 is the only status thrown with code 9999, the
            // others use 0, and any unlisted status, null included, lands in the else branch.
            when {
                TextUtils.equals(resultInfo, "9000") -> return@withContext
                TextUtils.equals(resultInfo, "8000") -> throw ApiException(0, "暂未获取到支付状态，请稍后查看我的订单")
                TextUtils.equals(resultInfo, "4000") -> throw ApiException(0, "订单支付失败，请重试")
                TextUtils.equals(resultInfo, "5000") -> throw ApiException(0, "请勿多次提交重复订单")
                TextUtils.equals(resultInfo, "6001") -> throw ApiException(9999, "支付订单已取消")
                TextUtils.equals(resultInfo, "6002") -> throw ApiException(0, "网络连接失败，请重试")
                TextUtils.equals(resultInfo, "6004") -> throw ApiException(0, "暂未获取到支付状态，请稍后查看我的订单")
                else -> throw ApiException(0, "支付异常，请重试")
            }
        }
    }

}

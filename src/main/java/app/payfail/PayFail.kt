package app.payfail

import com.rendalor.h2.model.PayInfo

/**
 * A failed payment as the pay page handles it. step: 1 pre-order, 2 pay app, 3 status poll,
 * 4 request error.
 */
data class PayFailInfo(
    val payType: Int,
    val payInfo: PayInfo,
    val step: Int,
    val payCancel: Boolean = false,
    val message: String? = null,
    val contract: Boolean = false,
    val contractSigned: Boolean = false,
    //无法获取支付结果的处理
    val cannotRetrieve: Boolean = false,
) {
    val payFailMessage: String? get() = message

    // 签约成功但扣款失败
    val contractDonePayFail: Boolean get() = contract && contractSigned

    // 支付宝/微信签约自动续费
    val aliWechatContractAutoBy: Boolean get() = payType == 17 || payType == 144
}

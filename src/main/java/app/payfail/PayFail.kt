package app.payfail

import com.rendalor.h2.model.PayInfo

/**
 * Only aliWechatContractAutoBy is a var; every other field is fixed at construction.
 */
data class PayFail(
    val payType: Int,
    val payInfo: PayInfo,
    val payFailStep: Int,
    val payCancel: Boolean = false,
    val payFailMessage: String? = null,
    //无法获取支付结果的处理
    val cannotRetrieve: Boolean = false,
    val isContractDonePayFail: Boolean = false,
    var aliWechatContractAutoBy: Boolean = false,
)

package paychannel

import android.text.TextUtils
import com.rendalor.cn.model.bean.PrePayInfo

/**
 * What kind of payment a pre-order starts, by its pay type (11 WeChat, 17 WeChat auto-renew,
 * 12 Alipay, 144 Alipay auto-renew).
 */
object PayChannelUtil {

    /**
     * The user signs a password-free contract first and the channel then deducts: WeChat's
     * business page (17 with pre_entrustweb_id, contract_type 2) or Alipay's signing page (144).
     */
    fun isContract(prePayInfo: PrePayInfo, payType: Int): Boolean {
        return when (payType) {
            17 -> !TextUtils.isEmpty(prePayInfo.pre_entrustweb_id) && prePayInfo.contract_type == 2
            144 -> prePayInfo.pay_info != null && prePayInfo.pay_info.startsWith("alipays://")
            else -> false
        }
    }

    /** An auto-renew order. */
    fun isAutoPay(prePayInfo: PrePayInfo, payType: Int): Boolean {
        return payType == 17 || payType == 144
    }
}

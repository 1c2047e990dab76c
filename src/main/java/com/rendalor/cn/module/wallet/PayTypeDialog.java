package com.rendalor.cn.module.wallet;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.PaymentTypeBean;
import com.rendalor.cn.model.bean.SVipSettingData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pay types a product offers, as the pay-type lists show them. Server codes: 11 WeChat, 17
 * WeChat auto-renew, 12 Alipay, 144 Alipay auto-renew.
 */
public class PayTypeDialog {

    public static class PayType implements Serializable {
        public int payType;
        public int iconRes;
        public int textRes;
        public int nameRes;
        public String name;
        public String discount;
        public boolean selected;
        public PaymentTypeBean.ExtendParams creditPay;
        public PaymentTypeBean.ExtendParams selectedCreditPay;

        public PayType(int payType, int iconRes, int textRes) {
            this.payType = payType;
            this.iconRes = iconRes;
            this.textRes = textRes;
            this.nameRes = textRes;
        }
    }

    /**
     * One entry per server pay type, in the server's order; unknown codes are left out. An
     * auto-renew product pays WeChat and Alipay by contract (17, 144), offered only where the
     * server lists that channel's password-free product (third part type 1 WeChat, 2 Alipay).
     */
    public static List<PayType> createPayTypeList(boolean autoPay, int[] payTypes, List<SVipSettingData.ThirdPart> thirdParts) {
        List<PayType> list = new ArrayList<>();
        if (payTypes == null) {
            return list;
        }
        for (int code : payTypes) {
            boolean wechat = code == 11 || code == 17;
            if (!wechat && code != 12 && code != 144) {
                continue;
            }
            if (autoPay) {
                if (thirdParts != null && !hasThirdPart(thirdParts, wechat ? 1 : 2)) {
                    continue;
                }
                code = wechat ? 17 : 144;
            }
            list.add(wechat ? new PayType(code, R.drawable.icon_pay_wechat, R.string.cn_pay_weixin_text)
                    : new PayType(code, R.drawable.icon_pay_alipay, R.string.cn_pay_alipay_text));
        }
        return list;
    }

    private static boolean hasThirdPart(List<SVipSettingData.ThirdPart> thirdParts, int type) {
        for (SVipSettingData.ThirdPart thirdPart : thirdParts) {
            if (thirdPart != null && thirdPart.type == type) {
                return true;
            }
        }
        return false;
    }
}

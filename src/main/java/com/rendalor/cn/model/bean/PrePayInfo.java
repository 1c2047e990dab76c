package com.rendalor.cn.model.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A pre-payment order and the parameters its pay app needs. payType is set by the caller:
 * 11 WeChat, 17 WeChat auto-renew, 12 Alipay, 144 Alipay auto-renew.
 */
public class PrePayInfo implements Serializable {
    public String out_trade_no;
    public int orderStatus;
    public boolean order_complete;
    public int contract_type;
    public String pre_entrustweb_id;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
    // Alipay's order string, or for a first auto-renew signing the alipays:// page to open
    public String pay_info;
    public int payType;

    public boolean aliAutoFirstSubject() {
        return payType == 144 && pay_info != null && pay_info.startsWith("alipays://");
    }

    /**
     * Null when the pay app gets every parameter it needs, else what is missing.
     */
    public String checkParams() {
        String[] values = payType == 12 || payType == 144 ? new String[]{pay_info}
                : payType == 17 && !TextUtils.isEmpty(pre_entrustweb_id) && contract_type == 2 ? new String[]{pre_entrustweb_id}
                : new String[]{partnerid, prepayid, packageValue, noncestr, timestamp, sign};
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return "missing pay parameters: " + payType;
            }
        }
        return null;
    }

    public static String getPayTypeCn(int payType) {
        switch (payType) {
            case 11:
                return "微信";
            case 17:
                return "微信自动续费";
            case 12:
                return "支付宝";
            case 144:
                return "支付宝自动续费";
            default:
                return String.valueOf(payType);
        }
    }
}

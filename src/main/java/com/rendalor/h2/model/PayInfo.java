/*
 * Payment data for one purchase: the product, order, pay type, discounts, voucher, third-party
 * items and extra key-value pairs. Fields with @SerializedName bind to snake_case JSON keys, and
 * the rest bind by their own names. The two checks read only the purchase type code and the order
 * type code.
 */
package com.rendalor.h2.model;

import com.rendalor.cn.model.bean.ABTestBean;
import com.rendalor.cn.model.bean.PaymentTypeBean;
import com.rendalor.cn.model.bean.SVipSettingData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class PayInfo implements Serializable {


    public int partner;
    @SerializedName("purchase_type")
    public int purchaseType;
    @SerializedName("payment_order_type")
    public int paymentOrderType;
    @SerializedName("sub_product_type")
    public int subProductType;
    public boolean payResultAddress = false;
    public PaymentTypeBean.ExtendParams selectedCreditPay;
    /**
     * payType starts at 0 and orderId at an empty string, not null, before any value is set.
     */
    public int payType = 0;
    public String orderId = "";
    public String yobi_purchase_discounts_value;
    public String purchase_discounts_value;
    public String muid;//混合登录下，landingpage从muid 中获取
    @SerializedName("product_id")
    public String productId;

    public String walletPassword;//钱包的支付密码
    public ABTestBean abTest;

    //是否二次支付
    public boolean isSecondPay = false;

    @SerializedName("third_part")
    public List<SVipSettingData.ThirdPart> thirdPart;
    @SerializedName("product_type")
    public String productType;
    @SerializedName("challenge_url")
    public String challengeUrl;//训练营
    @SerializedName("union_activity_id")
    public String unionActivityId;
    /**
     * Free-form extra string pairs; no method of this class reads them.
     */
    public HashMap<String, String> other;

    /**
     * 扩展产品id
     */
    @SerializedName("ext_product_id")
    public int extProductId;
    @SerializedName("product_list")//拼接后的服务商商品+数量
    public String productList;

    public boolean isAutoPay() {
        // Only purchaseType 2 counts as auto pay; any other value, including the default 0, does
        // not.
        return purchaseType == 2;
    }

    public boolean isVip() {
        // Only paymentOrderType 1 counts as a VIP order; any other value, including the default 0,
        // does not.
        return paymentOrderType == 1;
    }

    @SerializedName("user_voucher_id")
    public int userVoucherId;
}

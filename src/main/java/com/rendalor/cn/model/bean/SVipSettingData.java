/*
 * Describes one membership SKU as the server sends it: prices, artwork, promotion timers and
 * allowed payment types. It also holds client-side choices such as voucher use, quick pay and the
 * selected pay type. Its methods read the price breakdown in total_info and compute the remaining
 * promotion time. They also build the PayInfo and pay-type list for the purchase flow.
 */
package com.rendalor.cn.model.bean;

import com.rendalor.cn.model.JSONObjectProxy;
import com.rendalor.cn.module.wallet.PayTypeDialog;
import com.rendalor.h2.model.PayInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SVipSettingData implements Serializable {

    public String category_id;
    public String create_time;
    public String product_id;//套装id
    public String name;//套装名称
    public String update_time;
    public String price;//当前实际售价
    public String status;//是否显示：1：显示0：不显示
    public String points;//购买赠送积分
    public String sku_describe;//sku 描述
    public int need_address;// 是否需要地址:1是 0否
    public int gift_link_type;
    public String gift_link_img;// 赠品页面右侧 icon
    public String sku_bg_color;//sku 背景色
    public String sku_label_color;//sku 标签颜色
    public String gift_goods_title; //赠品模块标题
    public String gift_link_content;// 赠品页面右侧描述文字
    public int tag;                //1：热门 2：最新 3：出血价 4: 基础包
    @SerializedName("popup_type")
    public int popupType = 0;
    /**
     * popupType and popupId keep their initial values 0 and -1 when the JSON omits them, because
     * Gson runs the implicit no-arg constructor.
     */
    @SerializedName("popup_id")
    public int popupId = -1;
    /**
     * payType has no SerializedName, so "pay_type" does not fill it; that key goes to payTypeList.
     * It starts at -1.
     */
    public int payType = -1;

    @SerializedName("pay_type")
    public int[] payTypeList;
    @SerializedName("third_part")
    public List<ThirdPart> thirdPartList;

    @SerializedName("price_discount_text_temporary")
    public String priceDiscountTextTemporary; //可优惠金额

    @SerializedName("price_discount_text")
    public String priceDiscountText; //原价

    @SerializedName("origin_price")
    public float originPrice; //原价


    @SerializedName("price_desc")
    public String priceDesc; //购买描文字描述

    @SerializedName("top_phone_img")
    public String topPhoneImg; //手机头图

    @SerializedName("top_pad_img")
    public String topPadImg; //平板头图

    @SerializedName("price_phone_bg_img")
    public String pricePhoneBgImg; //手机价格文字

    @SerializedName("price_pad_bg_img")
    public String pricePadBgImg; //平板价格文字


    @SerializedName("phone_bottom_img")
    public String phoneBottomImg; //手机底图

    @SerializedName("pad_bottom_img")
    public String padBottomImg; //平板底图


    @SerializedName("gift_phone_img")
    public String giftPhoneImg; //手机赠品图

    @SerializedName("gift_pad_img")
    public String giftPadImg; //平板赠品图

    @SerializedName("gift_desc")
    public String giftDesc; //赠品描述

    @SerializedName("purchase_type")
    public int purchaseType;// 1:不支持自动续费 2: 支持自动续费

    @SerializedName("discount_text_start_time")
    public long discountTextStartTime;// 时强优惠开始倒计时

    @SerializedName("discount_text_end_time")
    public long discountTextEndTime;// 时强优惠结束倒计时

    @SerializedName("count_down_start")
    public long countDownStart;// 促销开始倒计时

    @SerializedName("count_down_end")
    public long countDownEnd;// 促销结束倒计时

    @SerializedName("sku_price_color")
    public String skuPriceColor;// sku 标签 色值

    @SerializedName("sku_color")
    public String skuColor;// sku 选中时的边框色值

    @SerializedName("top_source_type")
    public int topSourceType;// 顶部图片来源,1是原图

    @SerializedName("force_link")
    public Link forceLink;
    public String subscribe_text;

    public String countdown_text;//倒计时文状

    public TotalInfo total_info;

    /**
     * 使用可用并选中的优惠券，（选中用户手动选中的,如果没有手动选中则选默认选中的）
     */
    public boolean useVoucher;
    public PayTypeDialog.PayType selectedPayType;
    public boolean quickPay;

    /**
     * Returns the milliseconds left in the promotion, or 0 when either bound is 0 or now is
     * outside [start, end). The bounds are in seconds. Example: with countDownStart 100,
     * countDownEnd 200 and now at 150000 ms, the result is 200000 - 150000 = 50000.
     */
    public long getCountDown() {
        if (countDownStart != 0 && countDownEnd != 0) {
            long currentTime = System.currentTimeMillis();
            if (currentTime >= (countDownStart * 1000) && currentTime < (countDownEnd * 1000)) {
                return (countDownEnd * 1000) - currentTime;
            }
        }
        return 0;
    }

    /**
     * The loop does not break, so if several entries carry TOTAL the last one wins. With no
     * breakdown or no TOTAL entry the price is 0.
     */
    public float getCurrentPrice() {
        float price = 0.00f;
        if (total_info != null && total_info.total_list != null) {
            for (TotalPrice totalPrice : total_info.total_list) {
                if ("TOTAL".equals(totalPrice.code)) {
                    price = totalPrice.value;
                }
            }
        }
        return price;
    }

    /**
     * True as soon as any breakdown entry has the VOUCHER code, whatever its value.
     */
    public boolean isVoucher() {
        if (total_info != null && total_info.total_list != null) {
            for (TotalPrice totalPrice : total_info.total_list) {
                if ("VOUCHER".equals(totalPrice.code)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class TotalInfo implements Serializable {
        public ArrayList<TotalPrice> total_list;
        public String user_voucher_id;// 用户优惠券id
    }

    public static class TotalPrice implements Serializable {
        public String id;
        public String order_id;
        public String code;//编码 TOTAL - 支付总金额 TOTAL_BEFORE_PRICE - 下单时原始价格SKU_PRICE_DISCOUNT - 优惠信息 FULL_PRICE (非目前逻辑) - 立减 包含 TOTAL_DISCOUNT_PRICE (非目前逻辑) - 折扣 包含 USER_POINTS - 积分抵扣 CUMULATIVE - 叠加优惠PROMOTION - 活动PROMOTION_COUPON - 活动优惠券 PRODUCT - 商品优惠券 CREDITPOINTS - 积分
        public String title;//标题
        public String content;//		描述
        public float value;//			费用百分比  TOTAL_DISCOUNT_PRICE (非目前逻辑)、USER_POINTS 为百分比 CUMULATIVE - 叠加优惠 CREDITPOINTS - 积分
        public String create_time;
        public String update_time;
    }

    public static class ThirdPart implements Serializable {
        public int type;      //1:微信免密  2: 支付宝免密
        public String product_id;//第三方产品id
    }

    public float getOriginalPrice() {
        return originPrice;
    }


    /**
     * Only purchaseType 2 counts as auto-renewing; 1 or any other value does not.
     */
    public boolean isAutoPay() {
        return purchaseType == 2;
    }

    public boolean topDescImage() {
        return topSourceType == 1;
    }

    /**
     * Builds the request for this SKU alone. productList is a one-element JSON array that marks
     * the product as the main item with product_type "2". paymentOrderType is set first so the
     * list entry copies the same value, 1.
     */
    public PayInfo payInfo(int userVoucherId, String purchaseDiscountsValue, String walletPassword) {
        PayInfo payInfo = new PayInfo();
        payInfo.productId = product_id;
        payInfo.paymentOrderType = 1;

        JSONArray productList = new JSONArray();
        JSONObjectProxy productObjectOne = new JSONObjectProxy();
        productObjectOne.put("product_id", product_id);
        productObjectOne.put("product_type", String.valueOf(2));
        productObjectOne.put("payment_order_type", payInfo.paymentOrderType);
        productObjectOne.put("is_main", "1");
        productList.put(productObjectOne);
        payInfo.productList = productList.toString();
        payInfo.userVoucherId = userVoucherId;
        payInfo.purchase_discounts_value = purchaseDiscountsValue;
        payInfo.walletPassword = walletPassword;
        return payInfo;
    }

    /**
     * Delegates to PayTypeDialog.createPayTypeList with isAutoPay(), the pay_type array and the
     * third_part list.
     */
    public List<PayTypeDialog.PayType> createPayTypeList() {
        return PayTypeDialog.createPayTypeList(isAutoPay(), payTypeList, thirdPartList);
    }

}

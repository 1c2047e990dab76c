/*
 * Maps a purchase page's product, payment and retention data from JSON through Gson. It caches one
 * copy per page id in DataStoreHelper, and save and get use the same "<class name>_<id>" key. The
 * lazy getters for payInfo, productInfo, content and cancelRetrieve store an empty object the
 * first time the field is null, so later reads of the public field see that object. PayTypeDialog
 * builds the pay-type lists from payInfo's auto-pay flag, the payType codes and payInfo.thirdPart.
 */
package com.rendalor.h2.model;

import android.text.TextUtils;

import app.util3.CommonUtil;
import app.util3.DataStoreHelper;
import com.rendalor.cn.module.wallet.PayTypeDialog;
import com.rendalor.cn.module.wallet.PayTypeDialog.PayType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import density.DensityUtils;

public class ProductInfoBean implements Serializable {
    @SerializedName("product_info")
    public ProductInfo productInfo;
    @SerializedName("pay_info")
    public PayInfo payInfo;
    @SerializedName("expand_info")
    public ExpandInfo expandInfo;
    @SerializedName("sku_force_page_id")
    public int skuForcePageId;
    @SerializedName("retention_force_page_id")
    public int retentionForcePageId;
    @SerializedName("page_sku_id")
    public String pageSkuId;
    @SerializedName("pay_type")
    public int[] payType;
    @SerializedName("cancel_retrieve")
    private PaymentRetrieve cancelRetrieve;
    @SerializedName("nomoney_cancel_retrieve_ap")
    public PaymentRetrieve noMoneyCancelRetrieveAp;
    @SerializedName("nomoney_cancel_retrieve_wp")
    public PaymentRetrieve noMoneyCancelRetrieveWp;
    @SerializedName("is_select")
    public boolean isSelect = false;
    private PaymentProductContent content;
    public PayType selectedPayType;
    @SerializedName("is_display_cancel_retrieve")
    public boolean isDisplayCancelRetrieve;


    /**
     * Cached per page id under "<class name>_<id>", e.g. id 5 reads
     * "com.rendalor.h2.model.ProductInfoBean_5". Never returns null: a cache miss gives an empty
     * bean whose hasData() is false.
     */
    public static ProductInfoBean get(int skuForcePageId) {
        ProductInfoBean bean = DataStoreHelper.getInstance().getObject(ProductInfoBean.class.getName() + "_" + skuForcePageId, ProductInfoBean.class);
        if (bean == null) {
            bean = new ProductInfoBean();
        }
        return bean;
    }

    public static void save(ProductInfoBean productInfo, int skuForcePageId) {
        DataStoreHelper.getInstance().putObject(ProductInfoBean.class.getName() + "_" + skuForcePageId, productInfo);
    }

    /**
     * Code 17 returns noMoneyCancelRetrieveAp and code 144 returns noMoneyCancelRetrieveWp, and
     * either is null when the JSON lacked it. Any other code gets a new empty PaymentRetrieve that
     * is not kept on the bean.
     */
    public PaymentRetrieve getNoMoneyCancelRetrieveList(int payType) {
        if (payType == 17) {
            return noMoneyCancelRetrieveAp;
        } else if (payType == 144) {
            return noMoneyCancelRetrieveWp;
        }
        return new PaymentRetrieve();
    }

    /**
     * Builds the same list as createPayTypeList. It passes the raw payType field, which can be
     * null, not getPayType(), and getPayInfo() may attach an empty PayInfo to this bean.
     */
    public List<PayType> createPayPagePayTypeList() {
        return PayTypeDialog.createPayTypeList(isAutoPay(), payType, getPayInfo().thirdPart);
    }

    public List<PayType> createPayTypeList() {
        return PayTypeDialog.createPayTypeList(isAutoPay(), payType, getPayInfo().thirdPart);
    }


    /**
     * Reads the fields directly, so it never triggers the lazy getters; an empty bean returned by
     * get() fails here because productInfo and payInfo are null.
     */
    public boolean hasData() {
        return productInfo != null && payInfo != null && !TextUtils.isEmpty(payInfo.productId);
    }

    /**
     * True only when both objects exist, partner is non-zero and price parses to at least 100; for
     * example, price "100" gives true and "99.9" gives false.
     */
    public boolean isHideAliPay() {
        return payInfo != null && productInfo != null && payInfo.partner != 0 && CommonUtil.parseFloatSafe(productInfo.price) >= 100;
    }

    public PaymentRetrieve getCancelRetrieve() {
        if (cancelRetrieve == null) {
            cancelRetrieve = new PaymentRetrieve();
        }
        return cancelRetrieve;
    }

    public PaymentProductContent getContent() {
        if (content == null) {
            content = new PaymentProductContent();
        }
        return content;
    }

    public PayInfo getPayInfo() {
        if (payInfo == null) {
            payInfo = new PayInfo();
        }
        return payInfo;
    }

    /**
     * A null payType yields a new empty array on each call, and the field itself stays null.
     */
    public int[] getPayType() {
        return payType == null ? new int[0] : payType;
    }

    public ProductInfo getProductInfo() {
        if (productInfo == null) {
            productInfo = new ProductInfo();
        }
        return productInfo;
    }

    public boolean isAutoPay() {
        return getPayInfo().isAutoPay();
    }

    public static class ProductInfo implements Serializable {
        public String name;
        public String price;
        @SerializedName(value = "price_desc")
        public String priceDesc;
        public String discountStr;
        @SerializedName(value = "product_desc")
        public String productDesc;
        @SerializedName(value = "package_product_id")
        public String packageProductId;
        @SerializedName(value = "original_price")
        public String originalPrice;

        /**
         * Returns originalPrice minus price, formatted by DensityUtils; for example, original "30"
         * and price "18" give the formatted 12. It is empty when originalPrice is empty, parses to
         * 0, or is not above price.
         */
        public String getDiffPrice() {
            if (TextUtils.isEmpty(originalPrice)) {
                return "";
            }
            float ultraPrice = CommonUtil.parseFloatSafe(originalPrice);
            float vipPrice = CommonUtil.parseFloatSafe(price);
            if (ultraPrice == 0f || ultraPrice <= vipPrice) {
                return "";
            }
            return DensityUtils.formatDecimal(CommonUtil.subtractFloats(ultraPrice, vipPrice));
        }

        /**
         * Unlike getDiffPrice, this is also true when the original is below price, e.g. original
         * "10" and price "18"; only an empty, zero or equal original gives false.
         */
        public boolean showOriginalPrice() {
            if (TextUtils.isEmpty(originalPrice)) {
                return false;
            }
            float ultraPrice = CommonUtil.parseFloatSafe(originalPrice);
            float vipPrice = CommonUtil.parseFloatSafe(price);
            return ultraPrice != 0f && ultraPrice != vipPrice;
        }
    }
}

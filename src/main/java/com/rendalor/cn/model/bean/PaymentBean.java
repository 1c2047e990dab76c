/*
 * Exposes the `xiaomi` block of the payment settings through null-safe getters. KEY, the class
 * name, passes the object through an Intent.
 */
package com.rendalor.cn.model.bean;

import java.io.Serializable;

public class PaymentBean implements Serializable {

    /**
     * 用于intent传值，Key
     */
    public static final String KEY = PaymentBean.class.getName();

    private static final long serialVersionUID = -8850643918565257360L;

    /**
     * 小米支持的相关内容
     */
    public XiaoMiSupport xiaomi;

    /**
     * 获取小米是否支持微信支付
     * 无值时默认是false
     *
     * @return true:支持 false:不支持
     */
    public boolean getXiaoMiAllow() {
        // A missing `xiaomi` object gives false, the same as the field's default, instead of
        // throwing.
        return xiaomi != null && xiaomi.allow;
    }

    /**
     * 获取小米是否展示内购选项
     * 无值时默认是false
     *
     * @return true:支持展示 false:不支持展示
     */
    public boolean getXiaoMiSupportPurchase() {
        // Same null handling as getXiaoMiAllow, applied to support_purchase.
        return xiaomi != null && xiaomi.support_purchase;
    }

    /**
     * 对应小米相关字段
     * {
     * "allow": true, 是否允许使用微信支付（默认false）
     * "support_purchase": false 是否依照规定展示内购选项
     * }
     */
    public static class XiaoMiSupport implements Serializable {
        private static final long serialVersionUID = 6313314435302734517L;
        public boolean allow;
        public boolean support_purchase;
    }
}

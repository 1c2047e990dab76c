package com.rendalor.cn.model.bean;

import java.io.Serializable;

public class PaymentTypeBean implements Serializable {
    /**
     * Alipay instalment terms, sent with an order as extend_params.
     */
    public static class ExtendParams implements Serializable {
        public String hb_fq_num;
        public String hb_fq_seller_percent;
    }
}

/*
 * Carries a payment result as the server returns it: status and description, order number,
 * contract status, the group QR code and tips shown after paying, and the product and order type.
 * base_config holds an optional dialog template, and showDialog checks it.
 */
package com.rendalor.cn.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PayResultBean implements Serializable {
    private static final long serialVersionUID = 6666934341936475729L;
    public int status;
    public String desc;
    public String orderNumber;
    public int contract_status;

    @SerializedName("activity_vip_type")
    public int activityVipType;

    public BaseConfig base_config;

    @SerializedName("qr_image")
    public String qrImage;//支付成功添加导师微信群二维码地址

    @SerializedName("qr_tips_text")
    public String qrTips;//支付成功入群广告语

    @SerializedName("qr_image_iphone")
    public ArrayList<QrImageIphoneBean> qrImageIphoneList;

    //产品id
    public String source_id;

    //订单类型
    public String source_type;

    /**
     * Returns false when base_config is missing, so callers can read the template fields only
     * after this check passes.
     */
    public boolean showDialog() {
        return base_config != null && base_config.switch_open;
    }

    public static class BaseConfig implements Serializable {

        private static final long serialVersionUID = 6106806081441660658L;

        public boolean switch_open;

        public String title;//模板标题

        public String desc;//模板描述

        public Link link;//按钮跳转内容

        public String button_content;//按钮名称
    }

}

/*
 * Holds a detail page's operation entry, read by Gson from is_vip and link_info, with plain
 * getters and setters and a fixed serialVersionUID for Java serialization.
 */
package com.rendalor.cn.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailPageOperateBean implements Serializable {

    private static final long serialVersionUID = 7204453926691441007L;

    @SerializedName(value = "is_vip")
    private int isVip;// 是否VIP专享课跳转 1:是  0:否
    @SerializedName(value = "link_info")
    private Link linkInfo;

    public int getIsVip() {
        return isVip;
    }

    public Link getLinkInfo() {
        return linkInfo;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLinkInfo(Link linkInfo) {
        this.linkInfo = linkInfo;
    }
}

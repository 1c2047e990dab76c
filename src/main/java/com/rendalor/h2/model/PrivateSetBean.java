/*
 * Carries privacy settings from a JSON response: descriptive texts plus switch entries for
 * communication, young mode and recommendation, each holding a name and an on_off value.
 */
package com.rendalor.h2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrivateSetBean implements Serializable{
    @SerializedName("ip_addr")
    public String ipAddr;
    @SerializedName("privacy_desc_one")
    public String privacyDesc1;
    @SerializedName("privacy_desc_two")
    public String privacyDesc2;
    public SetBean communication;
    @SerializedName("young_mode")
    public SetBean youngMode;
    public SetBean recommend;

    /**
     * Creates and keeps an empty entry when none was received, so callers always get a non-null
     * value.
     */
    public PrivateSetBean.SetBean getRecommend() {
        if (recommend == null) recommend = new PrivateSetBean.SetBean();
        return recommend;
    }

    public static class SetBean implements Serializable {
        public String name;
        @SerializedName("on_off")
        public int onOff;
    }
}

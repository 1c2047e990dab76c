/*
 * Maps the give_up_practice diversion block from JSON, with getters that create empty objects
 * instead of returning null.
 */
package com.rendalor.h2.model;

import android.text.TextUtils;

import com.rendalor.cn.model.bean.Link;
import com.google.gson.annotations.SerializedName;

public class WechatDiversion {

    @SerializedName("give_up_practice")
    public Diversion giveUpPractice;

    public static class Diversion {
        @SerializedName("banner_image")
        public String bannerImage;
        @SerializedName("bubble_image")
        public String bubbleImage;
        public Link link;


        /**
         * Because && binds tighter than ||, checkImage false needs only a link, while true also
         * needs both images non-empty; calling getLink() first makes link non-null.
         */
        public boolean available(boolean checkImage) {
            return (!checkImage || !TextUtils.isEmpty(bubbleImage) && !TextUtils.isEmpty(bannerImage)) && link != null;
        }

        public Link getLink() {
            if (link == null) {
                link = new Link();
            }
            return link;
        }
    }

    public Diversion getGiveUpPractice() {
        if (giveUpPractice == null) {
            giveUpPractice = new Diversion();
        }
        return giveUpPractice;
    }
}

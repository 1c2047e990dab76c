/*
 * Turns a Link into the app's jump description and passes it to YogaJumpRouter. createYogaJumpBean
 * copies link_type into mYogaJumpSourceType, and link_content into both the content id and the
 * content link, along with the title and path. The remaining content fields keep their declared
 * defaults.
 */
package com.rendalor.cn.model.bean;

import android.content.Context;

import app.misc.YogaJumpRouter;

import java.io.Serializable;

/*
 *文件描述： 统一的跳转逻辑Bean
 */
public class YogaJumpBean implements Serializable{
    private static final long serialVersionUID = 5689319005093808495L;
    public YogaJumpContent  mYogaJumpContent;
    public int mYogaJumpSourceType;

    private static YogaJumpBean createYogaJumpBean(Link link) {
        YogaJumpBean yogaJumpBean = new YogaJumpBean();
        YogaJumpBean.YogaJumpContent yogaJumpContent = new YogaJumpBean.YogaJumpContent();
        yogaJumpBean.mYogaJumpContent = yogaJumpContent;
        yogaJumpBean.mYogaJumpSourceType = link.link_type;
        yogaJumpContent.mYogaJumpContentId = link.link_content;
        yogaJumpContent.mYogaJumpContentLink = link.link_content;
        yogaJumpContent.mYogaJumpConetntTitle = link.link_title;
        yogaJumpContent.path=link.path;
        return yogaJumpBean;
    }

    public static void jump(Context mContext, Link link) {
        // A null link returns without routing; otherwise the new bean is passed on with 0 as the
        // third argument.
        if (null == link) return;
        YogaJumpRouter.jump(mContext, createYogaJumpBean(link),0);
    }

    public static class YogaJumpContent implements Serializable{
        private static final long serialVersionUID = -3481461300824257847L;
        /**
         * Text fields start as empty strings and int fields as 0, so a bean that the factory does
         * not fill still holds non-null text; path and mYogaJumpExtra start as null.
         */
        public String mYogaJumpContentId = "";
        public String mYogaJumpContentLink = "";
        public int  mYogaJumpContentNeedLogin= 0;
        public String mYogaJumpConetntTitle="";
        public int mYogaJumpContentVipSourceType = 0 ;
        //会员来源标签id
        public int mYogaJumpContentVipSourceId;
        //路径
        public String path;

        public Object mYogaJumpExtra;
    }
}

/*
 * Describes a jump target as a type, a content value, a title and a path. hasJump treats type 0 as
 * no jump, and createYogaJumpBean turns the link into a YogaJumpBean for routing.
 */
package com.rendalor.cn.model.bean;

import java.io.Serializable;

public class Link implements Serializable {
    private static final long serialVersionUID = 1846395923849521607L;
    public int link_type;
    public String link_content;
    public String link_title;
    public String desc;
    public String path;

    public String getLinkTitle() {
        if (link_title == null) {
            link_title = "";
        }
        return link_title;
    }

    public boolean hasJump() {
        return link_type != 0;
    }

    public YogaJumpBean createYogaJumpBean() {
        YogaJumpBean yogaJumpBean = new YogaJumpBean();
        yogaJumpBean.mYogaJumpContent = new YogaJumpBean.YogaJumpContent();
        yogaJumpBean.mYogaJumpSourceType = link_type;
        yogaJumpBean.mYogaJumpContent.mYogaJumpContentId = link_content;
        // The same link_content value is copied into both the id slot and the link slot.
        yogaJumpBean.mYogaJumpContent.mYogaJumpContentLink = link_content;
        yogaJumpBean.mYogaJumpContent.mYogaJumpConetntTitle = link_title;
        yogaJumpBean.mYogaJumpContent.path = path;
        return yogaJumpBean;
    }
}

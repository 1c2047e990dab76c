/*
 * Title data for a content container: header texts, icon and background images, a link and a
 * "more" flag. getDetail builds a title_id string only for session, plan and RYT containers, and
 * hasTitle decides whether a header has anything to show.
 */
package com.rendalor.h2.model;

import android.text.TextUtils;

import com.rendalor.cn.model.bean.Link;

import java.io.Serializable;

public class ContainerTitleBean implements Serializable {
    /**
     * bgImage : 背景图片地址
     * titleImageBefore : 标题前Icon图片地址
     * titleImageAfter : 标题后Icon图片地址
     * title : 主标题
     * subTitle : 副标题
     * containerId : 1  容器ID
     */
    public int containerType;
    public String subTitle;
    public String title;
    public String titleImageBefore;
    public String titleImageAfter;
    public Link linkInfo;
    public String containerId;
    public String hasMoreTitle;
    public String bgImage;
    public String imageUrl;
    /**
     * 是否展示“更多”
     */
    public boolean hasMore;

    public String getDetail(){
        if (containerType == ContainerListBean.ContainerCourseBean.SESSION || containerType == ContainerListBean.ContainerCourseBean.PLAN || containerType == ContainerListBean.ContainerCourseBean.RYT){
            // For example, title "Daily" with containerId "7" gives "Daily_7".
            return title+"_"+containerId;
        }else {
            return "";
        }
    }

    public boolean hasTitle(){
        // A header with hasMore set counts as having a title even when the title text is empty.
        return !TextUtils.isEmpty(title) || hasMore;
    }
}

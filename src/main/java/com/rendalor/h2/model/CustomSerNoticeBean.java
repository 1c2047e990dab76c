package com.rendalor.h2.model;

import com.rendalor.cn.model.bean.Link;

import java.util.List;

/**
 * Notices shown at the top of the customer service page.
 */
public class CustomSerNoticeBean {
    public List<NoticeInfo> notice_list;

    public static class NoticeInfo {
        public String title;
        public Link link_info;
    }
}

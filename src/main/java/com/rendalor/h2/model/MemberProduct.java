package com.rendalor.h2.model;

import com.rendalor.cn.model.bean.Link;

/**
 * The membership product offered on the "me" page; link leads to its pay page.
 */
public class MemberProduct {
    public Link link = new Link();
}

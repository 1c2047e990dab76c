/*
 * Labels for login click events. The StringDef lets lint flag other literals wherever the
 * annotation is used, and its SOURCE retention leaves nothing at runtime.
 */
package com.rendalor.h2.components.analytics;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The login buttons, as named in login click events.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({LoginClickSource.WECHAT, LoginClickSource.QQ, LoginClickSource.WEIBO, LoginClickSource.GUEST,
        LoginClickSource.PHONE})
public @interface LoginClickSource {
    String WECHAT = "微信登录";
    String QQ = "QQ登录";
    String WEIBO = "微博登录";
    String GUEST = "游客";
    String PHONE = "手机号登录";
}

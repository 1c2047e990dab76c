/*
 * String codes for a share channel: WeChat moments, a WeChat friend, or no share.
 */
package com.rendalor.cn.components.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is dropped at compile time, but its constants still compile
 * into callers.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ShareType {
  // 分享朋友圈
  public static final String WECHAT_MOMENTS = "weixin_zone";
  // 分享微信朋友
  public static final String WECHAT = "weixin_fri";
  // 没有分享
  public static final String NONE = "none";
}

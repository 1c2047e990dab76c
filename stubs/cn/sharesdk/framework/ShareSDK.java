// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK: hands out the platform objects by name.
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    /** Null for a null or unknown name. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) return new Wechat();
        if (WechatMoments.NAME.equals(name)) return new WechatMoments();
        if (QQ.NAME.equals(name)) return new QQ();
        if (SinaWeibo.NAME.equals(name)) return new SinaWeibo();
        return null;
    }

    public static void removeCookieOnAuthorize(boolean remove) {
    }
}

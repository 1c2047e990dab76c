// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity, the base of the app's WeChat callback activity.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(BaseReq req) {
    }

    public void onShowMessageFromWXReq(BaseReq req) {
    }
}

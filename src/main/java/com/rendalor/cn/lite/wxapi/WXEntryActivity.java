/*
 * Handles WeChat requests through a ShareSDK handler activity: a show-message request with an
 * empty payload opens this app's launch screen, and get-message requests are ignored.
 */
package com.rendalor.cn.lite.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public class WXEntryActivity extends WechatHandlerActivity {

  /**
   * 启动app
   */
  public final void launchApp() {
    try {
      // Any Throwable from resolving or starting the launch intent is caught and printed, so
      // callers never see a failure.
      Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
      startActivity(launchIntent);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent makes later getIntent calls see this newest one.
    setIntent(intent);
  }

  @Override
  public void onShowMessageFromWXReq(BaseReq baseReq) {
    if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX
        && baseReq instanceof ShowMessageFromWX.Req) {
      ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
      WXMediaMessage wxMsg = showReq.message;
      String payload = wxMsg.messageExt;
      // Only a null or empty payload launches the app; a payload containing either marker, or any
      // other non-empty text, leaves the request unhandled.
      if (payload != null && payload.contains("openbusinesswebview?type=12&ret=-2")) {
        return;
      } else {
        if (payload != null && payload.contains("from=weixin_papay")) {
          return;
        } else {
          if (TextUtils.isEmpty(payload)) {
            // 没有payload时拉起app
            launchApp();
          }
        }
      }
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
  }

  @Override
  public void onGetMessageFromWXReq(BaseReq baseReq) {
  }

}

/*
 * Receives WeChat payment results: each incoming intent, from onCreate or onNewIntent, is handed
 * to the WeChat API, which calls back onResp. A pay response's error code is sent as a local
 * broadcast, and the activity finishes after any response.
 */
package com.rendalor.cn.lite.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rendalor.plugin.droidassist.LogTransform;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends ComponentActivity implements IWXAPIEventHandler {

  /**
   * Created in onCreate; onNewIntent relies on it already being set.
   */
  public IWXAPI api;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    api.handleIntent(getIntent(), this);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Keeps getIntent in step with the intent being handled.
    setIntent(intent);
    api.handleIntent(intent, this);
  }

  @Override
  public void onReq(BaseReq req) {
  }

  @Override
  public void onResp(BaseResp resp) {
    // Responses of other types are not broadcast, but they still close the activity.
    if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
      LogTransform.e("com.rendalor.cn.lite.wxapi.WXPayEntryActivity.onResp(com.tencent.mm.opensdk.modelbase.BaseResp)",
          "ActivityStack", "command_pay_by_wx()");
      // PayVirtualFragment polls the order on 0 and cancels it on -1 (failed) or -2 (cancelled).
      LocalBroadcastManager.getInstance(this).sendBroadcast(
          new Intent("com.rendalor.h2.ui.pay.virtual.ACTION_WECHAT_PAY_RESULT").putExtra("WECHAT_PAY_CODE", resp.errCode));
    }
    finish();
  }
}

/*
 * Stand-in for Alipay's payment SDK (com.alipay.sdk.app.PayTask, alipaysdk-android), which no
 * public registry serves. No Alipay app exists here, so every payment answers as cancelled by the
 * user (resultStatus 6001) and nothing is ever paid through it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}

// Stand-in for JiGuang's cn.jiguang.verifysdk.api.PreLoginListener (7000 is a successful pre-login).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String content, String operator, String securityNum, JSONObject json);
}

// Stand-in for JiGuang's cn.jiguang.verifysdk.api.VerifyListener (6000 is a successful login, content the token).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject json);
}

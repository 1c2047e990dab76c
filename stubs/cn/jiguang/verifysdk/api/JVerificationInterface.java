// Stand-in for JiGuang's one-tap carrier verification SDK (cn.jiguang.verifysdk.api.JVerificationInterface): no carrier service here, so init fails, the device is never verify-enabled and pre-login and login answer "not available".
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    private static final String NOT_AVAILABLE = "one-tap verification is not available";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        callback.onResult(-1, NOT_AVAILABLE);
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(-1, NOT_AVAILABLE, null, null, null);
    }

    public static void loginAuth(Context context, int timeout, VerifyListener listener) {
        listener.onResult(-1, NOT_AVAILABLE, null, null);
    }

    public static void clearPreLoginCache(Context context) {
    }
}

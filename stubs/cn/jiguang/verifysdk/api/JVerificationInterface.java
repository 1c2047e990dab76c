// Stand-in for JiGuang's one-tap carrier verification SDK (cn.jiguang.verifysdk.api.JVerificationInterface), on a phone whose number is the setting "yoga.sim.number" (a system property): with it set, init succeeds (8000), pre-login gives the masked number and its carrier (7000), and login gives a token (6000) that the stub backend turns back into that number; with it unset there is no carrier service, so init fails and pre-login and login answer "not available".
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class JVerificationInterface {
    private static final String NUMBER_PROPERTY = "yoga.sim.number";
    private static final String NOT_AVAILABLE = "one-tap verification is not available";
    private static boolean initSuccess;

    /** The phone's number, or null when the setting names none. */
    private static String number() {
        String n = System.getProperty(NUMBER_PROPERTY, "");
        return n.matches("1\\d{10}") ? n : null;
    }

    /** China Unicom and China Telecom by the number's first three digits, else China Mobile. */
    private static String operator(String number) {
        String p = number.substring(0, 3);
        return "130 131 132 145 155 156 166 175 176 185 186".contains(p) ? "CU" : "133 149 153 173 177 180 181 189 199".contains(p) ? "CT" : "CM";
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        initSuccess = number() != null;
        callback.onResult(initSuccess ? 8000 : -1, initSuccess ? "init success" : NOT_AVAILABLE);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        return number() != null;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        String n = number();
        if (n == null) listener.onResult(-1, NOT_AVAILABLE, null, null, null);
        else listener.onResult(7000, "prelogin success", operator(n), n.substring(0, 3) + "****" + n.substring(7), null);
    }

    /** The token carries the number and a one-off part, as the stub backend reads it (user/login, accountType 10). */
    public static void loginAuth(Context context, int timeout, VerifyListener listener) {
        String n = number();
        if (n == null) listener.onResult(-1, NOT_AVAILABLE, null, null);
        else listener.onResult(6000, Base64.encodeToString((n + ":" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE), operator(n), null);
    }

    public static void clearPreLoginCache(Context context) {
    }
}

/*
 * Base observer for HTTP calls that turns every failure into a YogaApiException and then either
 * forces a logout or reports an error. onError(Throwable) is final. It wraps the error and checks
 * the code and description with transformForceToLogin. On the login branch it logs out and calls
 * onFailLogin. Otherwise it replaces the message with user-facing text from transformThrowable
 * before calling onError(YogaApiException). Parse and format failures are also posted to an upload
 * endpoint through apiUpload, which subscribes with a plain HttpObserver of its own.
 */
package app.callback;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.request.BaseRequest;
import com.evvavo.http.scheduler.RxScheduler;

import observer.BaseObserver;

import java.io.NotSerializableException;
import java.net.SocketTimeoutException;

import app.util.NetworkUtils;
import app.util.UserManager;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class HttpObserver<T> extends BaseObserver<T> {

    @Override
    public void onNext(T t) {
    }

    /**
     * Every failure passes through here, so subclasses customize error handling by overriding
     * onError(YogaApiException) and onFailLogin, not this method.
     */
    @Override
    public final void onError(Throwable e) {
        YogaApiException apiException = YogaApiException.handleException(e);
        // On this branch onError(YogaApiException) is never called, so subclasses see only
        // onFailLogin.
        if (transformForceToLogin(apiException.getErrorCode(), apiException.getErrorDesc())) {
            forceToLogin();
            onFailLogin();
        } else {
            // Only errors that carry an underlying throwable get a rewritten message; the rest
            // keep the message handleException set.
            if (apiException.getThrowable() != null) {
                String msg = transformThrowable(apiException.getThrowable(),
                        apiException.getRequest(), apiException.getResponseString());
                apiException.setMessage(msg);
            }
            onError(apiException);
        }
    }

    /**
     * The default only prints the trace. Overrides that show e.getMessage() get the rewritten
     * text, because that message was set before this call.
     */
    public void onError(YogaApiException apiException) {
        apiException.printStackTrace();
    }

    public void onFailLogin() {
    }

    @Override
    public void onComplete() {

    }

    /**
     * true forceToLogin
     *
     * @param errorCode     code
     * @param exceptionDesc msg
     */
    public static boolean transformForceToLogin(int errorCode, String exceptionDesc) {
        // Only code 999 can force a login. An empty or null description forces it, and three fixed
        // descriptions exempt it. For example, code 999 with any other text returns true, and code
        // 500 returns false whatever the text.
        if (errorCode == 999) {
            if (TextUtils.isEmpty(exceptionDesc)) {
                return true;
            }
            if (exceptionDesc.contains("\u8bbe\u5907\u767b\u5f55\u5f02\u5e38\u7a0d\u540e\u518d\u8bd5,\u82e5\u6709\u7591\u95ee\u8bf7\u8054\u7cfb\u745c\u5c0f\u871c")) {
                return false;
            }
            if (exceptionDesc.contains("\u5df2\u8d85\u8fc7\u6700\u591a\u767b\u5f55\u8bbe\u5907\u6570\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55")) {
                return false;
            }
            if (exceptionDesc.contains("\u5f53\u524d\u8bbe\u5907\u4eca\u65e5\u7533\u8bf7\u5e10\u53f7\u5df2\u8fbe\u4e0a\u9650")) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static String transformThrowable(Throwable throwable, BaseRequest request, String responseString) {
        if (throwable != null) {
            throwable.printStackTrace();
        }

        // Both timeout types map to one fixed message, and connectivity is not checked on this
        // path.
        if ((throwable instanceof ConnectTimeoutException)
                || (throwable instanceof SocketTimeoutException)) {
            return "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5";
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof JsonSerializer
                || throwable instanceof NotSerializableException
                || throwable instanceof ParseException
                || throwable instanceof NumberFormatException) {
            // Parse and format errors are reported with the request's URL, the message (null
            // becomes empty) and the raw response, and then a fixed message is returned.
            apiUpload(request, throwable.getMessage() == null ? "" : throwable.getMessage(), responseString);
            return "\u670d\u52a1\u5668\u53ef\u80fd\u51fa\u73b0\u6545\u969c\uff0c\u5de5\u7a0b\u5e08\u6b63\u5728\u52aa\u529b\u4fee\u590d\u4e2d";
        }

        // Any other throwable, including null, falls back to a message chosen by connectivity.
        return networkErrorTips();
    }

    /**
     * 网络错误提示
     */
    public static String networkErrorTips() {
        // When the network is connected this returns the same text as the timeout case; when it is
        // not, it returns a different fixed message.
        return NetworkUtils.isNetworkConnected() ? "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5" : "\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e";
    }

    /**
     * 接口异常捕获
     */
    public static void apiUpload(String url, String exceptionDesc, String responseString) {
        // Skips an empty URL and the upload endpoint itself. A parse failure in the upload's own
        // response would otherwise call apiUpload again and repeat without end.
        if (!TextUtils.isEmpty(url) && !url.contains("base/Clientupload/upload")) {
            HttpParams params = new HttpParams();
            params.put("interface", url);
            params.put("exception_des", TextUtils.isEmpty(exceptionDesc) ? "" : exceptionDesc);
            params.put("response_string", TextUtils.isEmpty(responseString) ? "" : responseString);
            // Fire-and-forget post: the anonymous HttpObserver ignores the result, and any failure
            // still goes through the final onError.
            YogaHttp.post("base/Clientupload/upload")
                    .params(params)
                    .generateObservable()
                    .compose(RxScheduler.applySchedulers())
                    .subscribe(new HttpObserver<String>() {
                     });
        }
    }

    private static void apiUpload(BaseRequest request, String exceptionDesc, String responseString) {
        // Without a request there is no URL to report, so nothing is sent.
        if (request == null) {
            return;
        }
        apiUpload(request.getUrl(), exceptionDesc, responseString);
    }

    /**
     * 强制登录
     */
    public static void forceToLogin() {
        UserManager.logout(2);
    }
}

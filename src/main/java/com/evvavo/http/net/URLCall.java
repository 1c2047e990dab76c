/*
 * Turns an OkHttp Request into a configured HttpURLConnection and wraps it in a URLResponse. For
 * HTTPS it installs a socket factory built around SafeTrustManager. It copies the method and the
 * Range header, and it takes User-Agent and Referer from YogaHttp's common headers. cancel
 * disconnects the connection created by execute, so it only has an effect after execute has run.
 */
package com.evvavo.http.net;

import android.text.TextUtils;

import com.evvavo.http.YogaHttp;
import com.evvavo.http.host.SafeTrustManager;
import com.evvavo.http.utils.HttpsUtil;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Request;

public class URLCall {

    private Request mRequest;
    private HttpURLConnection mConnection;

    public URLCall(Request request) {
        this.mRequest = request;
    }

    /**
     * If execute has not run yet, mConnection is null; the resulting exception is caught and
     * printed.
     */
    public void cancel() {
        try {
            mConnection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opening the connection here does not send anything; the network exchange happens later, when
     * URLResponse uses the returned connection.
     */
    public URLResponse execute() throws IOException {
        mConnection = (HttpURLConnection) mRequest.url().url().openConnection();
        if (mConnection instanceof HttpsURLConnection) {
            HttpsUtil.SSLParams sslParams = HttpsUtil.getSSLSocketFactory(new SafeTrustManager());
            ((HttpsURLConnection) mConnection).setSSLSocketFactory(sslParams.mSSLSocketFactory);
        }
        mConnection.setRequestMethod(mRequest.method());
        mConnection.setRequestProperty("Range", mRequest.header("Range"));
        String userAgent = YogaHttp.getCommonHeaders().get("User-Agent");
        String referer = YogaHttp.getCommonHeaders().get("Referer");
        // An empty string is sent when the common header is missing or empty.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "";
        }
        if (TextUtils.isEmpty(referer)) {
            referer = "";
        }
        mConnection.setRequestProperty("User-Agent", userAgent);
        mConnection.setRequestProperty("Referer", referer);
        // Connect and read timeouts are both 10 seconds, given in milliseconds.
        mConnection.setConnectTimeout(10 * 1000);
        mConnection.setReadTimeout(10 * 1000);
        return new URLResponse(mConnection);
    }
}

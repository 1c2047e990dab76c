/*
 * Times each call from just before chain.proceed to its return, then logs the method, URL, status
 * code and milliseconds under the YogaHttp tag.
 */
package com.evvavo.http.interceptor;

import com.rendalor.plugin.droidassist.LogTransform;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request line and the status and time of its response.
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "YogaHttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        // The elapsed time covers the interceptors further down the chain and the network; if
        // proceed throws, nothing is logged.
        Response response = chain.proceed(request);
        LogTransform.d("com.evvavo.http.interceptor.LogInterceptor.intercept(okhttp3.Interceptor$Chain)", TAG,
                request.method() + " " + request.url() + " -> " + response.code() + " (" + (System.currentTimeMillis() - start) + " ms)");
        return response;
    }
}

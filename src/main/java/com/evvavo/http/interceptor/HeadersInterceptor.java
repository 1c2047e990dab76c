/*
 * Adds a fixed set of headers, including device ids from CustomSignInterceptor, to every request.
 * It then applies any HttpHeaders attached to the request as a tag. The fixed values are written
 * into the shared mHttpHeaders on each call, so they persist for later requests.
 */
package com.evvavo.http.interceptor;

import android.text.TextUtils;

import com.evvavo.http.model.HttpHeaders;
import com.evvavo.http.utils.HttpUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersInterceptor implements Interceptor {

    private HttpHeaders mHttpHeaders;


    public HeadersInterceptor(HttpHeaders headers) {
        this.mHttpHeaders = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (mHttpHeaders == null)
            mHttpHeaders = new HttpHeaders();
        // Refreshed on every request, so a changed language or device id is picked up.
        mHttpHeaders.put("Accept-Language", HttpHeaders.getAcceptLanguage());
        mHttpHeaders.put("Web-User-Agent", HttpHeaders.getWebUserAgent());
        mHttpHeaders.put("Referer", "https://www.app.example");
        mHttpHeaders.put("rendalor-deviceId", CustomSignInterceptor.getDeviceIds());
        mHttpHeaders.put("deviceId", CustomSignInterceptor.getDeviceIds());
        mHttpHeaders.put("android_id", CustomSignInterceptor.getDeviceIds());
        if (mHttpHeaders.isEmpty()) {
            return chain.proceed(builder.build());
        }
        // header() replaces a same-named header on the request. Tag headers are applied afterwards
        // and so override these.
        for (Map.Entry<String, String> header : mHttpHeaders.mHeadersMap.entrySet())
            builder.header(header.getKey(), header.getValue()).build();
        HttpHeaders mHeaders = chain.request().tag(HttpHeaders.class);
        if (mHeaders != null) {
            for (Map.Entry<String, String> header : mHeaders.mHeadersMap.entrySet())
                builder.header(header.getKey(), header.getValue()).build();
        }
        return chain.proceed(builder.build());
    }

    public void put(String key, String value) {
        // Ignored for an empty key or a missing map. Values that HttpUtil.isNull flags are stored
        // as empty strings, and the entry is then sent with every later request.
        if (mHttpHeaders == null || mHttpHeaders.mHeadersMap == null || TextUtils.isEmpty(key))
            return;
        value = HttpUtil.isNull(value) ? "" : value;
        mHttpHeaders.mHeadersMap.put(key, value);
    }

}

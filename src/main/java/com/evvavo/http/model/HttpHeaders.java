/*
 * Collects header name-value pairs in a LinkedHashMap exposed as a public field, and offers static
 * helpers for the language and agent header values.
 */
package com.evvavo.http.model;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Request headers in insertion order.
 */
public class HttpHeaders {

    public LinkedHashMap<String, String> mHeadersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        // An empty or null key, or a null value, is ignored without notice; a repeated key
        // replaces the value but keeps its first position.
        if (!TextUtils.isEmpty(key) && value != null) {
            mHeadersMap.put(key, value);
        }
    }

    public void putHeaders(HttpHeaders headers) {
        if (headers != null) {
            // Entries from the other headers overwrite same-named ones here.
            mHeadersMap.putAll(headers.mHeadersMap);
        }
    }

    public String get(String key) {
        // Gives null when the key is absent.
        return mHeadersMap.get(key);
    }

    public void remove(String key) {
        mHeadersMap.remove(key);
    }

    public void clear() {
        mHeadersMap.clear();
    }

    public boolean isEmpty() {
        return mHeadersMap.isEmpty();
    }

    /**
     * The device language, e.g. "zh-CN".
     */
    public static String getAcceptLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    /**
     * The platform's HTTP agent, or "" where it has none.
     */
    public static String getWebUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}

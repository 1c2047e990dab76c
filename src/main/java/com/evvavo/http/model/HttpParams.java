/*
 * Holds request parameters as an insertion-ordered map of String keys to String values, converting
 * int and long values to their decimal text and replacing values that HttpUtil.isNull flags with
 * an empty string. Every mutator first checks that the public map is non-null and, for single-key
 * calls, that the key is non-empty; otherwise it does nothing. Merging from another HttpParams or
 * from a Map overwrites existing keys, and a replaced key keeps its original position in the
 * order.
 */
package com.evvavo.http.model;

import android.text.TextUtils;

import com.evvavo.http.utils.HttpUtil;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数集合，字面量类型统一为String保存
 */
public class HttpParams implements Serializable {

    //--------通用参数begin----------//

    /**
     * 设备id
     */
    public static final String PARAM_KEY_DEVICEID = "deviceId";

    /**
     * android_id参数
     */
    public static final String PARAM_KEY_ANDROID_ID = "android_id";

    /**
     * 版本
     */
    public static final String PARAM_KEY_VERSION = "version";

    /**
     * IMEI
     */
    public static final String PARAM_KEY_IMEI = "dyei";

    /**
     * 渠道号
     */
    public static final String PARAM_KEY_CHANNEL = "channel";

    /**
     * 渠道号列表
     */
    public static final String PARAM_KEY_CHANNELS = "channels";


    /**
     * 子渠道号
     */
    public static final String PARAM_KEY_SUB_CHANNEL = "sub_channel";

    /**
     * 屏宽
     */
    public static final String PARAM_KEY_C_WIDTH = "c_width";

    /**
     * 屏幕高
     */
    public static final String PARAM_KEY_C_HEIGHT = "c_height";

    /**
     * 品牌
     */
    public static final String PARAM_KEY_C_BRAND = "c_brand";
    /**
     * 系统版本
     */
    public static final String PARAM_KEY_OS_VERSION = "os_version";

    /**
     * 手机型号
     */
    public static final String PARAM_KEY_C_MODEL = "c_model";

    /**
     * 网络制式
     */
    public static final String PARAM_KEY_C_NETWORK = "c_network";

    /**
     * 类型
     */
    public static final String PARAM_KEY_TYPE = "type";

    /**
     * 用户id
     */
    public static final String PARAM_KEY_UID = "uid";

    /**
     * 用户sid
     */
    public static final String PARAM_KEY_SID = "sid";

    //--------通用参数end----------//
    public LinkedHashMap<String, String> mUrlParamsMap;

    /**
     * Starts with an empty map, so put, get and remove work right away.
     */
    public HttpParams() {
        mUrlParamsMap = new LinkedHashMap<>();
    }

    /**
     * Convenience form that builds the map and adds one pair through put(String, String), so the
     * same empty-key and null-value rules apply.
     */
    public HttpParams(String key, String value) {
        mUrlParamsMap = new LinkedHashMap<>();
        put(key, value);
    }

    public void clear() {
        if (mUrlParamsMap != null) {
            mUrlParamsMap.clear();
        }
    }

    /**
     * Stores the decimal text of the number, e.g. 42 becomes "42".
     */
    public void put(String key, int value) {
        if (mUrlParamsMap != null && !TextUtils.isEmpty(key)) {
            mUrlParamsMap.put(key, (value + ""));
        }
    }

    public void put(String key, long value) {
        if (mUrlParamsMap != null && !TextUtils.isEmpty(key)) {
            mUrlParamsMap.put(key, (value + ""));
        }
    }

    public void put(String key, String value) {
        if (mUrlParamsMap == null || TextUtils.isEmpty(key)) {
            return;
        }
        // A flagged value is kept as "" rather than dropped, so the key is still sent.
        if (HttpUtil.isNull(value)) {
            value = "";
        }
        mUrlParamsMap.put(key, value);
    }

    public void put(HttpParams params) {
        if (mUrlParamsMap == null || params == null) {
            return;
        }
        // Copies every entry of the other set, overwriting equal keys here; the other set is not
        // changed.
        if (params.mUrlParamsMap != null && !params.mUrlParamsMap.isEmpty()) {
            mUrlParamsMap.putAll(params.mUrlParamsMap);
        }
    }

    public void put(Map<String, String> params) {
        if (mUrlParamsMap == null || params == null || params.isEmpty()) {
            return;
        }
        // Rewrites flagged values in the caller's own map before copying, so the argument is
        // modified as a side effect.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (HttpUtil.isNull(entry.getValue())) {
                params.put(entry.getKey(), "");
            }
        }
        mUrlParamsMap.putAll(params);
    }

    public void remove(String key) {
        if (mUrlParamsMap != null && !TextUtils.isEmpty(key)) {
            mUrlParamsMap.remove(key);
        }
    }

    /**
     * Returns "" for an empty key but null for a key that is absent, because LinkedHashMap.get
     * gives null there.
     */
    public String get(String key) {
        if (mUrlParamsMap != null && !TextUtils.isEmpty(key)) {
            return mUrlParamsMap.get(key);
        }
        return "";
    }
}

package com.rendalor.cn.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONObject whose put declares no JSONException; a bad value throws IllegalArgumentException.
 */
public class JSONObjectProxy extends JSONObject {
    @Override
    public JSONObject put(String name, int value) {
        return put(name, (Object) value);
    }

    @Override
    public JSONObject put(String name, Object value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

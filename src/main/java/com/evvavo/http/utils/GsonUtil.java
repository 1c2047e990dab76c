/*
 * Serialises and parses through a single static Gson instance, which can be shared across threads.
 */
package com.evvavo.http.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson. parseJson gives null for null, empty or unparsable text.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseJson(String json, Class<T> cls) {
        return parseJson(json, (Type) cls);
    }

    public static <T> T parseJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            // Any parse failure is printed and turned into null, so callers cannot tell bad JSON
            // from a null or empty input.
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Error and debug messages reach LogTransform only after setEnabled(true), tagged "CMCC-SDK:" plus
 * the key.
 */
package com.cmic.gen.sdk.util;

import com.rendalor.plugin.droidassist.LogTransform;

public class SdkLogger {
    private static final SdkLogger instance = new SdkLogger();
    private static boolean enabled = false;

    public static void logError(String key, String msg) {
        if (enabled) {
            // Concatenating with "" turns a null msg into the text "null".
            LogTransform.e("com.cmic.gen.sdk.e.c.a(java.lang.String,java.lang.String)", "CMCC-SDK:" + key, "" + msg);
        }
    }

    public static void setEnabled(boolean enabled) {
        SdkLogger.enabled = enabled;
    }

    public static void logDebug(String key, String msg) {
        if (enabled) {
            LogTransform.d("com.cmic.gen.sdk.e.c.b(java.lang.String,java.lang.String)", "CMCC-SDK:" + key, "" + msg);
        }
    }
}

/*
 * Wraps android.util.Log calls, each taking an extra leading advice name that is never read. Each
 * wrapper asks isLoggable with the level of the Log method it wraps. When the answer is false it
 * returns 0 without writing; otherwise it returns the underlying Log call's result unchanged.
 */
package com.rendalor.plugin.droidassist;

import android.util.Log;

public class LogTransform {

    // Always false, so the wrappers below suppress all output except println(int, String, String).
    public static boolean isLoggable(String tag, int level) {
        return false;
    }

    public static int d(String adviceName, String tag, String msg) {
        if (!LogTransform.isLoggable(tag, Log.DEBUG))
            return 0;
        return Log.d(tag, msg);
    }

    public static int e(String adviceName, String tag, String msg) {
        if (!LogTransform.isLoggable(tag, Log.ERROR))
            return 0;
        return Log.e(tag, msg);
    }

    public static int i(String adviceName, String tag, String msg) {
        if (!LogTransform.isLoggable(tag, Log.INFO))
            return 0;
        return Log.i(tag, msg);
    }

    /**
     * Unlike every other method here, this overload has no advice name and no isLoggable gate, so
     * it always reaches Log.println. Its void return drops Log's result.
     */
    public static void println(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public static int v(String adviceName, String tag, String msg) {
        if (!LogTransform.isLoggable(tag, Log.VERBOSE))
            return 0;
        return Log.v(tag, msg);
    }

    public static int w(String adviceName, String tag, String msg) {
        if (!LogTransform.isLoggable(tag, Log.WARN))
            return 0;
        return Log.w(tag, msg);
    }

    /**
     * Both wtf overloads are gated at Log.ERROR rather than at a level of their own, so changing
     * isLoggable to allow ERROR enables them together with e.
     */
    public static int wtf(String adviceName, String tag, String msg) {
        if (!LogTransform.isLoggable(tag, Log.ERROR))
            return 0;
        return Log.wtf(tag, msg);
    }

    /**
     * The gate uses the caller's priority directly, so a call with Log.WARN is checked exactly as
     * w would be.
     */
    public static int println(String adviceName, int priority, String tag, String msg) {
        if (!LogTransform.isLoggable(tag, priority))
            return 0;
        return Log.println(priority, tag, msg);
    }

    public static int d(String adviceName, String tag, String msg, Throwable t) {
        if (!LogTransform.isLoggable(tag, Log.DEBUG))
            return 0;
        return Log.d(tag, msg, t);
    }

    public static int e(String adviceName, String tag, String msg, Throwable t) {
        if (!LogTransform.isLoggable(tag, Log.ERROR))
            return 0;
        return Log.e(tag, msg, t);
    }

    public static int i(String adviceName, String tag, String msg, Throwable t) {
        if (!LogTransform.isLoggable(tag, Log.INFO))
            return 0;
        return Log.i(tag, msg, t);
    }

    public static int v(String adviceName, String tag, String msg, Throwable t) {
        if (!LogTransform.isLoggable(tag, Log.VERBOSE))
            return 0;
        return Log.v(tag, msg, t);
    }

    public static int w(String adviceName, String tag, String msg, Throwable t) {
        if (!LogTransform.isLoggable(tag, Log.WARN))
            return 0;
        return Log.w(tag, msg, t);
    }

    public static int wtf(String adviceName, String tag, String msg, Throwable t) {
        if (!LogTransform.isLoggable(tag, Log.ERROR))
            return 0;
        return Log.wtf(tag, msg, t);
    }

    /**
     * The Throwable-only forms pass t without a message, matching Log.w(String, Throwable) and
     * Log.wtf(String, Throwable).
     */
    public static int w(String adviceName, String tag, Throwable t) {
        if (!LogTransform.isLoggable(tag, Log.WARN))
            return 0;
        return Log.w(tag, t);
    }

    public static int wtf(String adviceName, String tag, Throwable t) {
        if (!LogTransform.isLoggable(tag, Log.ERROR))
            return 0;
        return Log.wtf(tag, t);
    }
}

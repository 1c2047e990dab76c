/*
 * Wraps System.loadLibrary and AudioTrack.stop: each wrapper first logs the tag with the wrapped
 * method's signature at ERROR level, then makes the real call and prints any Throwable instead of
 * rethrowing it, so a failed load or stop never reaches the caller.
 */
package com.rendalor.plugin.droidassist;

import android.media.AudioTrack;
import android.util.Log;

public class SystemTransform {
    private static void println(String message) {
        LogTransform.println(Log.ERROR, SystemTransform.class.getName(), message);
    }

    public static void loadLibrary(String tag, String libname) {
        println(tag + "_public void java.lang.System.loadLibrary(java.lang.String)");
        try {
            System.loadLibrary(libname);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }

    }

    public static void stop(String tag, AudioTrack audioTrack) {
        println(tag + "_public void android.media.AudioTrack.stop()");
        try {
            audioTrack.stop();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }
}

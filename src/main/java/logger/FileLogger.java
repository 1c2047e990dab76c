/*
 * Sends every line to logcat under one tag, then to each registered LogSink in turn. log writes at
 * info level and e writes at error level.
 */
package logger;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.LogSink;

/**
 * The app's file log: each line goes to logcat and to every sink added.
 */
public final class FileLogger {
    private static final String TAG = "FileLogger";
    /**
     * Copy-on-write, so a sink added while another thread is writing does not disturb the loop.
     * Adding the same sink twice makes it write each line twice.
     */
    private static final List<LogSink> sinks = new CopyOnWriteArrayList<>();

    private FileLogger() {
    }

    public static void addSink(LogSink sink) {
        sinks.add(sink);
    }

    public static void log(Object message) {
        write(Log.INFO, String.valueOf(message));
    }

    public static void logPath(String path) {
        log("path: " + path);
    }

    public static void e(String message) {
        write(Log.ERROR, message);
    }

    private static void write(int priority, String message) {
        Log.println(priority, TAG, message);
        for (LogSink sink : sinks) {
            sink.write(priority, message);
        }
    }
}

/*
 * Opens the file in append mode for each line and closes it straight away, so nothing is buffered
 * between calls.
 */
package logging;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ctx.AppGlobals;

/**
 * Appends log lines, with time and level, to files/log/app.log.
 */
public class LogSink {
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Synchronized so that lines from different threads don't interleave and the shared
     * SimpleDateFormat, which is not thread-safe, has one caller at a time. Lines are dropped
     * silently while there is no context or the directory can't be made. The level is written as
     * its number: 4 for info, 6 for error.
     */
    public synchronized void write(int priority, String message) {
        Context context = AppGlobals.getContext();
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "log");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (Writer writer = new FileWriter(new File(dir, "app.log"), true)) {
            writer.write(timeFormat.format(new Date()) + " " + priority + " " + message + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

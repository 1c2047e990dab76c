/*
 * Sends log lines to android.util.Log, joining a fixed prefix to every tag and appending the stack
 * trace when a throwable is passed. The write methods themselves print at their level without any
 * check; level filtering happens only when a caller consults isLoggable first, as AppLog does. The
 * wtf variants are written at ERROR priority.
 */
package log;

import android.util.Log;

import com.facebook.infer.annotation.Nullsafe;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes logs to {@link Log}, prefixing every tag and dropping levels below the minimum level.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class AndroidLogger implements LogPrinter {

  /**
   * Never reassigned in this class, so tag "Main" is written as "unknown:Main".
   */
  private String tagPrefix = "unknown";
  private int minLevel = Log.WARN;

  private static final AndroidLogger instance = new AndroidLogger();

  @Override
  public boolean isLoggable(int logLevel) {
    // Log priorities rise from VERBOSE (2) to ERROR (6). With minLevel WARN (5), ERROR and WARN
    // pass, while DEBUG and VERBOSE return false.
    return minLevel <= logLevel;
  }

  static String stackTraceToString(Throwable throwable) {
    if (throwable == null) {
      // A null throwable contributes nothing, so messageWithStack yields just the message followed
      // by a newline.
      return "";
    }

    StringWriter writer = new StringWriter();
    PrintWriter printWriter = new PrintWriter(writer);
    // printStackTrace writes the full trace, including causes, into the string buffer.
    throwable.printStackTrace(printWriter);
    return writer.toString();
  }

  @Override
  public void d(String tag, String msg) {
    println(Log.DEBUG, tag, msg);
  }

  @Override
  public void debugWithThrowable(String tag, String msg, Throwable throwable) {
    printlnWithThrowable(Log.DEBUG, tag, msg, throwable);
  }

  @Override
  public void e(String tag, String msg) {
    println(Log.ERROR, tag, msg);
  }

  @Override
  public void e(String tag, String msg, Throwable throwable) {
    printlnWithThrowable(Log.ERROR, tag, msg, throwable);
  }

  /**
   * WTF 日志按 ERROR 级别输出
   */
  @Override
  public void wtf(String tag, String msg) {
    println(Log.ERROR, tag, msg);
  }

  @Override
  public void wtfWithThrowable(String tag, String msg, Throwable throwable) {
    printlnWithThrowable(Log.ERROR, tag, msg, throwable);
  }

  @Override
  public void v(String tag, String message) {
    println(Log.VERBOSE, tag, message);
  }

  @Override
  public void w(String tag, String message) {
    println(Log.WARN, tag, message);
  }

  @Override
  public void w(String tag, String message, Throwable throwable) {
    printlnWithThrowable(Log.WARN, tag, message, throwable);
  }

  public static AndroidLogger getInstance() {
    return instance;
  }

  private static String messageWithStack(String message, Throwable throwable) {
    return message + "\n" + stackTraceToString(throwable);
  }

  private String prefixTag(String tag) {
    if (this.tagPrefix != null) {
      return tagPrefix + ":" + tag;
    }
    return tag;
  }

  private void println(int level, String tag, String message) {
    Log.println(level, prefixTag(tag), message);
  }

  private void printlnWithThrowable(int level, String tag, String message, Throwable throwable) {
    Log.println(level, prefixTag(tag), messageWithStack(message, throwable));
  }
}

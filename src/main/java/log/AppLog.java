/*
 * Static logging facade that checks the level with the shared LogPrinter before doing any work,
 * then forwards to it. Tag-based methods pass the tag through, and Class-based ones derive it from
 * the class's simple name. Format methods run String.format only after the level check passes. The
 * printer is an AndroidLogger singleton whose minimum level is WARN, so verbose and debug calls
 * return without output.
 */
package log;

import android.util.Log;

import com.facebook.infer.annotation.Nullsafe;

/**
 * App 日志统一入口：按级别过滤后交给 {@link LogPrinter} 输出
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class AppLog {

  /**
   * Set once at class load and never reassigned here; every method reads its level gate from this
   * instance.
   */
  private static LogPrinter printer = AndroidLogger.getInstance();

  // ------ 底层相关方法 ------
  public static void debug(String tag, String msg) {
    // The check is needed because the printer's d method writes without filtering on its own.
    if (printer.isLoggable(Log.DEBUG)) {
      printer.d(tag, msg);
    }
  }

  public static void debugWithThrowable(String tag, String msg, Throwable throwable) {
    if (printer.isLoggable(Log.DEBUG)) {
      printer.debugWithThrowable(tag, msg, throwable);
    }
  }

  public static void error(String tag, String msg) {
    if (printer.isLoggable(Log.ERROR)) {
        printer.e(tag, msg);
    }
  }

  public static void errorWithThrowable(String tag, String msg, Throwable throwable) {
    if (printer.isLoggable(Log.ERROR)) {
        printer.e(tag, msg, throwable);
    }
  }

  public static boolean isLoggable(int priority) {
    return printer.isLoggable(priority);
  }

  // ------ 方便的方法如下 ------

  public static void debugFormat(Class<?> contextClass, String msg, Object arg1) {
    // Checking first skips getTag and String.format entirely when DEBUG is off, which it is under
    // the WARN minimum.
    if (printer.isLoggable(Log.DEBUG)) {
      debug(getTag(contextClass), formatMessage(msg, arg1));
    }
  }

  public static void error(Class<?> contextClass, String msg) {
    if (printer.isLoggable(Log.ERROR)) {
      // error(String, String) checks ERROR again; the second check gives the same answer and only
      // costs a call.
      error(getTag(contextClass), msg);
    }
  }

  public static void errorWithThrowable(Class<?> contextClass, String msg, Throwable t) {
    if (printer.isLoggable(Log.ERROR)) {
      errorWithThrowable(getTag(contextClass), msg, t);
    }
  }

  public static void errorFormat(Class<?> contextClass, String msg, Object... args) {
    if (printer.isLoggable(Log.ERROR)) {
      final String formattedMessage = formatMessage(msg, args);
      error(getTag(contextClass), formattedMessage);
    }
  }

  public static void errorFormatWithThrowable(
      Class<?> contextClass, Throwable t, String msg, Object... args) {
    if (printer.isLoggable(Log.ERROR)) {
      final String formattedMessage = formatMessage(msg, args);
      errorWithThrowable(getTag(contextClass), formattedMessage, t);
    }
  }

  /**
   * wtf output shares ERROR priority, so it is filtered exactly like error calls.
   */
  public static void wtfFormat(String tag, String message, Object... args) {
    if (printer.isLoggable(Log.ERROR)) {
      String finalMsg = formatMessage(message, args);
      printer.wtf(tag, finalMsg);
    }
  }

  public static void errorFormat(String tag, String message, Object... args) {
    if (printer.isLoggable(Log.ERROR)) {
      String finalMsg = formatMessage(message, args);
      error(tag, finalMsg);
    }
  }

  public static void verbose(Class<?> contextClass, String msg) {
    if (printer.isLoggable(Log.VERBOSE)) {
      printer.v(getTag(contextClass), msg);
    }
  }

  /**
   * These fixed-arity overloads let callers pass one to four arguments without the call site
   * allocating a varargs array while verbose logging is off.
   */
  public static void verboseFormat(Class<?> contextClass, String msg, Object arg1) {
    if (printer.isLoggable(Log.VERBOSE)) {
      printer.v(getTag(contextClass), formatMessage(msg, arg1));
    }
  }

  public static void verboseFormat(
      Class<?> contextClass, String msg, Object arg1, Object arg2) {
    if (printer.isLoggable(Log.VERBOSE)) {
      printer.v(getTag(contextClass), formatMessage(msg, arg1, arg2));
    }
  }

  public static void verboseFormat(
      Class<?> contextClass, String msg, Object arg1, Object arg2, Object arg3) {
    // Goes through isLoggable and verbose, so the level is checked twice, with the same outcome as
    // the printer-based overloads.
    if (isLoggable(Log.VERBOSE)) {
      verbose(contextClass, formatMessage(msg, arg1, arg2, arg3));
    }
  }

  public static void verboseFormat(
      Class<?> contextClass,
      String msg,
      Object arg1,
      Object arg2,
      Object arg3,
      Object arg4) {
    if (printer.isLoggable(Log.VERBOSE)) {
      printer.v(getTag(contextClass), formatMessage(msg, arg1, arg2, arg3, arg4));
    }
  }

  public static void verboseFormat(Class<?> contextClass, String msg, Object... args) {
    if (printer.isLoggable(Log.VERBOSE)) {
      printer.v(getTag(contextClass), formatMessage(msg, args));
    }
  }

  public static void verboseFormat(String tag, String msg, Object... args) {
    if (printer.isLoggable(Log.VERBOSE)) {
      printer.v(tag, formatMessage(msg, args));
    }
  }

  public static void warn(Class<?> contextClass, String msg) {
    if (printer.isLoggable(Log.WARN)) {
      printer.w(getTag(contextClass), msg);
    }
  }

  public static void warnWithThrowable(Class<?> contextClass, String msg, Throwable t) {
    if (printer.isLoggable(Log.WARN)) {
      printer.w(getTag(contextClass), msg, t);
    }
  }

  public static void warnFormat(Class<?> contextClass, String msg, Object... args) {
    if (printer.isLoggable(Log.WARN)) {
      final String formattedMessage = formatMessage(msg, args);
      printer.w(getTag(contextClass), formattedMessage);
    }
  }

  public static void warnFormatWithThrowable(
      Class<?> contextClass, Throwable t, String msg, Object... args) {
    // Delegates to warnWithThrowable, which checks WARN again before calling the printer.
    if (AppLog.isLoggable(Log.WARN)) {
      final String formattedMessage = formatMessage(msg, args);
      AppLog.warnWithThrowable(contextClass, formattedMessage, t);
    }
  }

  public static void warnFormat(String tag, String message, Object... args) {
    if (printer.isLoggable(Log.WARN)) {
      String finalMsg = formatMessage(message, args);
      printer.w(tag, finalMsg);
    }
  }

  /**
   * 不太可能发生的异常
   */
  public static void wtfWithThrowable(Class<?> contextClass, String msg, Throwable t) {
    if (printer.isLoggable(Log.ERROR)) {
      // Even the wtf-with-throwable path is gated at ERROR and prints the stack after the message.
      printer.wtfWithThrowable(getTag(contextClass), msg, t);
    }
  }

  public static String formatMessage(String message, Object... args) {
    // A null Locale means no localization is applied, so ("%d items", 3) gives "3 items". A format
    // that does not match its arguments throws IllegalFormatException to the caller.
    return String.format(null, message, args);
  }

  public static String getTag(Class<?> contextClass) {
    // Throws NullPointerException on a null class; for AppLog.class the tag is "AppLog".
    return contextClass.getSimpleName();
  }
}

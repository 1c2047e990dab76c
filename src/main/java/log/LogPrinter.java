/*
 * Output contract used by AppLog: isLoggable answers whether a priority would be printed, and the
 * remaining methods write one message per level, optionally with a throwable.
 */
package log;

import com.facebook.infer.annotation.NullsafeStrict;

@NullsafeStrict
public interface LogPrinter {

  boolean isLoggable(int logLevel);

  void d(String tag, String msg);

  void debugWithThrowable(String tag, String msg, Throwable throwable);

  void e(String tag, String msg);

  void e(String tag, String msg, Throwable throwable);

  void v(String tag, String msg);

  void wtf(String tag, String msg);

  void wtfWithThrowable(String tag, String msg, Throwable throwable);

  void w(String tag, String msg);

  void w(String tag, String msg, Throwable throwable);
}

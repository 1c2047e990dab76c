/*
 * Holds the process-wide verify core singleton. init keeps the application context, starts
 * one-time device info collection and reports status 1008, while a repeated call only reports
 * 1007.
 */
package cn.jiguang.verifysdk.core;

import android.content.Context;

import cn.jiguang.verifysdk.core.device.DeviceInfo;
import cn.jiguang.verifysdk.test.StatusReporter;
import cn.jiguang.verifysdk.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class VerifyCore {
  public static long TIMEOUT = 30000;
  private static VerifyCore sInstance;
  private String appKey = null;
  private String channel = null;
  private Context appContext;
  private boolean initialized;
  public boolean enabled = false;
  public AtomicBoolean running = new AtomicBoolean(false);

  private VerifyCore() {
  }

  public static VerifyCore getInstance() {
    if (sInstance == null) {
      sInstance = new VerifyCore();
    }
    return sInstance;
  }

  /**
   * A null context logs and returns without setting initialized, so a later call can still
   * succeed. initialized is set last, so init can be retried if collect throws.
   */
  public void init(Context context) {
    if (initialized) {
      StatusReporter.report(1007, "");
      return;
    }
    if (context == null) {
      Logger.warn("", "");
      return;
    }
    appContext = context.getApplicationContext();
    DeviceInfo.getInstance().collect(context);
    StatusReporter.report(1008, "");
    initialized = true;
  }

}

/*
 * Gathers app and device attributes into one process-wide DeviceInfo instance. collect reuses or
 * creates a UUID kept through PrefsUtils, then fills in the app label, version, manifest
 * meta-data, an MD5 of the first signing certificate, package name, OS release and SDK level,
 * model, baseband from SystemProps, device and screen size. The loaders log their lookup failures
 * and leave their fields unset rather than stopping collection. The initialized flag is set only
 * after every step, so later calls return at once.
 */
package cn.jiguang.verifysdk.core.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.jiguang.verifysdk.util.HashUtils;
import cn.jiguang.verifysdk.util.NetworkUtils;

import com.rendalor.plugin.droidassist.LogTransform;

import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public class DeviceInfo {
  private static DeviceInfo sInstance;
  private transient boolean initialized;
  private String appKey; //JPush AppKey
  private String channel; //安装渠道
  private String smsUuid;
  private String packageName;
  private String osVersion;
  private String appName;
  private String device;
  private String model;
  private String baseband;
  private String serial;
  private int versionCode;
  private String versionName;
  private String signatureMd5;
  private int screenWidth;
  private int screenHeight;

  private DeviceInfo() {
  }

  public static DeviceInfo getInstance() {
    if (sInstance == null) {
      sInstance = new DeviceInfo();
    }
    return sInstance;
  }

  /**
   * Null or empty input yields an empty string rather than null, so the channel field never holds
   * null after the meta-data lookup.
   */
  public static String sanitize(String source) {
    if (TextUtils.isEmpty(source)) {
      return "";
    }
    return Pattern.compile("").matcher(source).replaceAll("");
  }

  /**
   * Returns null when the package manager cannot find the current package; collect then leaves
   * appName unset.
   */
  private static ApplicationInfo loadAppInfo(Context context) {
    ApplicationInfo info = null;
    try {
      PackageManager packageManager = context.getPackageManager();
      info = packageManager.getApplicationInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      LogTransform.e("cn.jiguang.verifysdk.h.a.a.b(android.content.Context)", "DeviceInfo",
          "Unexpected: failed to get current application info", e);
    }
    return info;
  }

  /**
   * 获取 package的版本相关内容
   *
   * @param context Context对象
   */
  private void loadVersion(Context context) {
    // The broad catch also covers a null PackageInfo or a manifest with no versionName, and
    // versionCode may already be set when the name step fails. Names longer than 30 characters are
    // cut, so a 35-character name keeps characters 0 to 29.
    try {
      PackageInfo packageInfo = NetworkUtils.getPackageInfo(context, context.getPackageName(), 0);
      versionCode = packageInfo.versionCode;
      versionName = packageInfo.versionName;

      if (versionName.length() > 30) {
        versionName = versionName.substring(0, 30);
      }
    } catch (Exception e) {
      LogTransform.d("cn.jiguang.verifysdk.h.a.a.c(android.content.Context)", "DeviceInfo",
          "NO versionCode or versionName defined in manifest.");
    }
  }

  /**
   * 获取package的mate data
   *
   * @param context context对象
   * @return 是否成功
   */
  private boolean loadMetaData(Context context) {
    // Returns true only when the JPUSH_APPKEY value exists and is exactly 24 characters long;
    // collect ignores the result and carries on.
    try {
      ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      if (info == null) {
        LogTransform.d("cn.jiguang.verifysdk.h.a.a.d(android.content.Context)", "DeviceInfo",
            "metadata: Can not get metaData from ApplicationInfo");
        return false;
      }

      Bundle metaData = info.metaData;
      if (metaData != null) {
        appKey = metaData.getString("JPUSH_APPKEY");
        if (TextUtils.isEmpty(appKey)) {
          LogTransform.e("cn.jiguang.verifysdk.h.a.a.d(android.content.Context)", "DeviceInfo",
              "metadata: JPush appKey - not defined in manifest");
          return false;
        } else if (appKey.length() != 24) {
          LogTransform.e("cn.jiguang.verifysdk.h.a.a.d(android.content.Context)", "DeviceInfo",
              "Invalid appKey : " + appKey + ", Please get your Appkey from JPush web console!");
          return false;
        }

        // Lowercasing uses the device default locale, so the stored key follows that locale's case
        // rules.
        appKey = appKey.toLowerCase(Locale.getDefault());

        // The channel is optional: a missing value becomes an empty string and only changes the
        // log message.
        channel = sanitize(metaData.getString("JPUSH_CHANNEL"));
        LogTransform.d("cn.jiguang.verifysdk.h.a.a.d(android.content.Context)", "DeviceInfo",
            TextUtils.isEmpty(channel)
            ? "metadata: channel - not defined in manifest"
            : "metadata: channel - " + channel);

        return true;
      } else {
        LogTransform.d("cn.jiguang.verifysdk.h.a.a.d(android.content.Context)", "DeviceInfo",
            "NO meta data defined in manifest.");
        return false;
      }

    } catch (PackageManager.NameNotFoundException e) {
      LogTransform.w("cn.jiguang.verifysdk.h.a.a.d(android.content.Context)", "DeviceInfo",
          "Unexpected: failed to get current application info", e);
      return false;
    }
  }

  /**
   * 获取signature
   *
   * @param context context对象
   * @return signature
   */
  private String loadSignature(Context context) {
    // Only the first signature is used. Any failure, including an empty signatures array, is
    // printed and becomes null, which collect treats as having no signature.
    try {
      PackageInfo packageInfo = NetworkUtils.getPackageInfo(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
      return packageInfo.signatures[0].toCharsString();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public void collect(Context context) {
    if (initialized) {
      return;
    }
    // The UUID is written to shared preferences on first run and read back afterwards, so it stays
    // the same across launches while the app data is kept.
    smsUuid = (String) PrefsUtils.get(context, "SMS_UUID", "");
    if (TextUtils.isEmpty(smsUuid)) {
      smsUuid = UUID.randomUUID().toString();
      PrefsUtils.put(context, "SMS_UUID", smsUuid);
    }
    //load应用 name
    ApplicationInfo info = loadAppInfo(context);
    if (info != null) {
      appName = context.getPackageManager().getApplicationLabel(info).toString();
    }
    //load version info
    loadVersion(context);

    //load metaData
    loadMetaData(context);

    //load signature
    String signature = loadSignature(context);
    if (!TextUtils.isEmpty(signature)) {
      signatureMd5 = HashUtils.md5(signature);
    }

    packageName = context.getPackageName();
    osVersion = Build.VERSION.RELEASE + "," + Build.VERSION.SDK_INT;
    model = Build.MODEL;
    // Reads the gsm.version.baseband system property and falls back to the literal "baseband" when
    // the reflective read fails.
    baseband = SystemProps.get(context, "gsm.version.baseband", "baseband");
    device = Build.DEVICE;
    // serial gets no other value in this class, so this step only turns null into an empty string.
    if (TextUtils.isEmpty(serial)) {
      serial = "";
    }

    // Width and height stay 0 when no display metrics are returned.
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    if (dm != null) {
      screenWidth = dm.widthPixels;
      screenHeight = dm.heightPixels;
    }
    initialized = true;
  }

}

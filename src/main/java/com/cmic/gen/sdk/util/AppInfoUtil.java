/*
 * Reads the host app's display label and a package-name-and-version string from the package
 * manager, turning failures into null or an empty string instead of exceptions. Every lookup goes
 * through getPackageInfo, which always queries the context's own package with flags 0;
 * getPackageName reuses that lookup, so one public call can query the package manager several
 * times.
 */
package com.cmic.gen.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.rendalor.plugin.droidassist.PrivacyApiTransform;

public class AppInfoUtil {
    public static String getAppName(Context context) {
        String label = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // The package name comes from getPackageInfo, so if that lookup failed the name is
            // empty, getApplicationInfo throws, and the catch returns the still-null label.
            label = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(getPackageName(context), 0));
            if (label != null) {
                return label;
            }
            PackageInfo packageInfo = getPackageInfo(context);
            // Fallback resolves the label resource id through the context's own resources; null
            // when package info is unavailable.
            return packageInfo == null ? null : context.getResources().getString(packageInfo.applicationInfo.labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return label;
        }
    }

    public static String getAppIdAndVersion(Context context) {
        String appIdAndVersion = "";
        try {
            PackageInfo packageInfo = getPackageInfo(context);
            if (packageInfo != null) {
                // Example: package com.example.app at version 1.2 gives "com.example.app&1.2"; a
                // failed lookup leaves the empty string.
                appIdAndVersion = getPackageName(context) + "&" + packageInfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appIdAndVersion;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // the wrapper does not declare the checked exception it may rethrow
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
             return PrivacyApiTransform.getPackageInfo("com.cmic.gen.sdk.e.f.c(android.content.Context)", context.getPackageManager(), context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getPackageName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? "" : packageInfo.packageName;
    }
}

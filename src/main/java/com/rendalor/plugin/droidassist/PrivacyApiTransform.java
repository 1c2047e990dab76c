/*
 * Each wrapper logs first and only then calls the real API, so a call is logged even when its
 * answer is held back. The log line joins the caller's tag with a Method looked up in the static
 * block. The consent flag is read again on each guarded call, so agreeing takes effect on the next
 * call. getSystemService and getPackageInfo are logged but not held back.
 */
package com.rendalor.plugin.droidassist;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import app.util.PrefsStore;

/**
 * Guarded system APIs. Every call is logged with the caller's tag; calls that read personal data
 * (device ids, MAC addresses, installed apps, running tasks, the Android id) answer empty until the
 * user has agreed to the privacy policy.
 */
public class PrivacyApiTransform {
    /**
     * Read by printlnMethod as log text; a field left null logs as the tag followed by _null.
     */
    public static Method PACKAGE_MANAGER_GET_INSTALLED_PACKAGES;
    public static Method PACKAGE_MANAGER_GET_INSTALLED_APPLICATIONS;
    public static Method PACKAGE_MANAGER_GET_PACKAGE_INFO;
    public static Method ACTIVITY_MANAGER_GET_RUNNING_TASKS;
    public static Method ACTIVITY_MANAGER_GET_RUNNING_APP_PROCESSES;
    public static Method SECURE_GET_STRING;
    public static Method TELEPHONY_MANAGER_GET_DEVICE_ID;
    public static Method TELEPHONY_MANAGER_GET_DEVICE_ID_SLOT_INDEX;
    public static Method TELEPHONY_MANAGER_GET_IMEI;
    public static Method TELEPHONY_MANAGER_GET_IMEI_SLOT_INDEX;
    public static Method TELEPHONY_MANAGER_GET_SUBSCRIBER_ID;
    public static Method WIFI_INFO_GET_MAC_ADDRESS;
    public static Method NETWORK_INTERFACE_GET_HARDWARE_ADDRESS;
    public static Method CONTEXT_GET_SYSTEM_SERVICE;
    public static Method ACTIVITY_GET_SYSTEM_SERVICE;

    static {
        // As in the other transforms, a failed lookup leaves that field and the later ones null.
        try {
            PACKAGE_MANAGER_GET_INSTALLED_PACKAGES = PackageManager.class.getDeclaredMethod("getInstalledPackages", int.class);
            PACKAGE_MANAGER_GET_INSTALLED_APPLICATIONS = PackageManager.class.getDeclaredMethod("getInstalledApplications", int.class);
            PACKAGE_MANAGER_GET_PACKAGE_INFO = PackageManager.class.getDeclaredMethod("getPackageInfo", String.class, int.class);
            ACTIVITY_MANAGER_GET_RUNNING_TASKS = ActivityManager.class.getDeclaredMethod("getRunningTasks", int.class);
            ACTIVITY_MANAGER_GET_RUNNING_APP_PROCESSES = ActivityManager.class.getDeclaredMethod("getRunningAppProcesses");
            SECURE_GET_STRING = Settings.Secure.class.getDeclaredMethod("getString", ContentResolver.class, String.class);
            TELEPHONY_MANAGER_GET_DEVICE_ID = TelephonyManager.class.getDeclaredMethod("getDeviceId");
            TELEPHONY_MANAGER_GET_DEVICE_ID_SLOT_INDEX = TelephonyManager.class.getDeclaredMethod("getDeviceId", int.class);
            TELEPHONY_MANAGER_GET_IMEI = TelephonyManager.class.getDeclaredMethod("getImei");
            TELEPHONY_MANAGER_GET_IMEI_SLOT_INDEX = TelephonyManager.class.getDeclaredMethod("getImei", int.class);
            TELEPHONY_MANAGER_GET_SUBSCRIBER_ID = TelephonyManager.class.getDeclaredMethod("getSubscriberId");
            WIFI_INFO_GET_MAC_ADDRESS = WifiInfo.class.getDeclaredMethod("getMacAddress");
            NETWORK_INTERFACE_GET_HARDWARE_ADDRESS = NetworkInterface.class.getDeclaredMethod("getHardwareAddress");
            CONTEXT_GET_SYSTEM_SERVICE = Context.class.getDeclaredMethod("getSystemService", String.class);
            ACTIVITY_GET_SYSTEM_SERVICE = android.app.Activity.class.getDeclaredMethod("getSystemService", String.class);
        } catch (Throwable e) {
            // Catching Throwable keeps any lookup failure, error or exception, from failing class
            // initialisation, so the wrapper methods stay callable.
            e.printStackTrace();
        }
    }

    /**
     * Whether the user has agreed to the privacy policy (stored when the SDKs are first set up).
     */
    public static boolean agreePrivacyPolicy() {
        return PrefsStore.getBooleanOrFalse("two_launch_privacy_policy_agree");
    }

    public static void printlnMethod(String tag, Method method) {
        // Method.toString gives the full signature, e.g. tag "Splash" with the installed-packages
        // method logs "Splash_public abstract java.util.List
        // android.content.pm.PackageManager.getInstalledPackages(int)".
        LogTransform.println(Log.DEBUG, PrivacyApiTransform.class.getName(), tag + "_" + method);
    }

    public static Object getSystemService(String tag, Context context, String name) {
        printlnMethod(tag, CONTEXT_GET_SYSTEM_SERVICE);
        // A null context gives null instead of throwing; name goes to the platform unchanged.
        return context == null ? null : context.getSystemService(name);
    }

    /**
     * Null when the package is not installed.
     */
    public static PackageInfo getPackageInfo(String tag, PackageManager pm, String packageName, int flags) {
        printlnMethod(tag, PACKAGE_MANAGER_GET_PACKAGE_INFO);
        try {
            // Not held back by consent; a missing package turns into null rather than an
            // exception, so callers must check for null.
            return pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static List<PackageInfo> getInstalledPackages(String tag, PackageManager pm, int flags) {
        printlnMethod(tag, PACKAGE_MANAGER_GET_INSTALLED_PACKAGES);
        // Collections.emptyList() is immutable, so a caller that adds to the list returned before
        // consent gets an exception.
        return agreePrivacyPolicy() ? pm.getInstalledPackages(flags) : Collections.emptyList();
    }

    public static List<ApplicationInfo> getInstalledApplications(String tag, PackageManager pm, int flags) {
        printlnMethod(tag, PACKAGE_MANAGER_GET_INSTALLED_APPLICATIONS);
        return agreePrivacyPolicy() ? pm.getInstalledApplications(flags) : Collections.emptyList();
    }

    public static List<ActivityManager.RunningTaskInfo> getRunningTasks(String tag, ActivityManager am, int maxNum) {
        printlnMethod(tag, ACTIVITY_MANAGER_GET_RUNNING_TASKS);
        // maxNum reaches the platform only after consent; before it the empty list comes back
        // whatever maxNum is.
        return agreePrivacyPolicy() ? am.getRunningTasks(maxNum) : Collections.emptyList();
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(String tag, ActivityManager am) {
        printlnMethod(tag, ACTIVITY_MANAGER_GET_RUNNING_APP_PROCESSES);
        return agreePrivacyPolicy() ? am.getRunningAppProcesses() : Collections.emptyList();
    }

    public static String getString(String tag, ContentResolver resolver, String name) {
        printlnMethod(tag, SECURE_GET_STRING);
        // Every Settings.Secure key read through here is held back before consent, not just the
        // Android id: any name gives "" until the user agrees.
        return agreePrivacyPolicy() ? Settings.Secure.getString(resolver, name) : "";
    }

    /**
     * SuppressWarnings only silences lint and grants nothing, so the platform's own permission
     * check still applies once consent is given.
     */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getDeviceId(String tag, TelephonyManager tm) {
        printlnMethod(tag, TELEPHONY_MANAGER_GET_DEVICE_ID);
        // Before consent the answer is the empty string, not null, so an emptiness check is what
        // detects it.
        return agreePrivacyPolicy() ? tm.getDeviceId() : "";
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getDeviceId(String tag, TelephonyManager tm, int slotIndex) {
        printlnMethod(tag, TELEPHONY_MANAGER_GET_DEVICE_ID_SLOT_INDEX);
        return agreePrivacyPolicy() ? tm.getDeviceId(slotIndex) : "";
    }

    @SuppressWarnings("MissingPermission")
    public static String getImei(String tag, TelephonyManager tm) {
        printlnMethod(tag, TELEPHONY_MANAGER_GET_IMEI);
        return agreePrivacyPolicy() ? tm.getImei() : "";
    }

    @SuppressWarnings("MissingPermission")
    public static String getImei(String tag, TelephonyManager tm, int slotIndex) {
        printlnMethod(tag, TELEPHONY_MANAGER_GET_IMEI_SLOT_INDEX);
        return agreePrivacyPolicy() ? tm.getImei(slotIndex) : "";
    }

    @SuppressWarnings("MissingPermission")
    public static String getSubscriberId(String tag, TelephonyManager tm) {
        printlnMethod(tag, TELEPHONY_MANAGER_GET_SUBSCRIBER_ID);
        return agreePrivacyPolicy() ? tm.getSubscriberId() : "";
    }

    public static String getMacAddress(String tag, WifiInfo wifiInfo) {
        printlnMethod(tag, WIFI_INFO_GET_MAC_ADDRESS);
        return agreePrivacyPolicy() ? wifiInfo.getMacAddress() : "";
    }

    public static byte[] getHardwareAddress(String tag, NetworkInterface networkInterface) {
        printlnMethod(tag, NETWORK_INTERFACE_GET_HARDWARE_ADDRESS);
        try {
            // Before consent, and on any exception from the lookup such as a SocketException, the
            // answer is null, so callers cannot tell the two apart.
            return agreePrivacyPolicy() ? networkInterface.getHardwareAddress() : null;
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Routes reflective calls to privacy and WebView guards: invoke compares the incoming Method
 * against static Method handles held by LocationManagerTransform, WebViewTransform and
 * PrivacyApiTransform, and on the first match casts the receiver and arguments and calls that
 * transform instead. Transforms that stand in for void methods are followed by returning null,
 * which is what Method.invoke itself returns for void methods. A method matching no handle is
 * invoked unchanged. Only the two checked reflection exceptions are caught; a cast or argument
 * error in any branch propagates to the caller.
 */
package com.rendalor.plugin.droidassist;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;

public class ReflectionTransform {
    public ReflectionTransform() {
    }

    // Routes reflective calls of guarded APIs to their transform; anything else is invoked as is.
    public static Object invoke(String tag, Method method, Object receiver, Object... args) {
        try {
            // Every transform below receives the suffixed tag, so a caller tag "Main" arrives as
            // "Main_invoke".
            tag = tag + "_invoke";
            // Method.equals matches declaring class, name, parameter types and return type, and is
            // false for a null handle, so a handle whose lookup failed never matches and its call
            // falls through to the plain invoke at the end.
            if (method.equals(LocationManagerTransform.LOCATION_GET_LAST_KNOWN_LOCATION)) {
                return LocationManagerTransform.getLastKnownLocation(tag, (LocationManager) receiver, (String) args[0]);
            }

            if (method.equals(LocationManagerTransform.LOCATION_REQUEST_LOCATION_UPDATES)) {
                // The argument indices follow the reflected method's parameter order: provider,
                // minimum time, minimum distance, then the listener.
                LocationManagerTransform.requestLocationUpdates(tag, (LocationManager) receiver, (String) args[0], (Long) args[1], (Float) args[2], (LocationListener) args[3]);
                return null;
            }

            if (method.equals(LocationManagerTransform.LOCATION_REQUEST_LOCATION_UPDATES1)) {
                LocationManagerTransform.requestLocationUpdates(tag, (LocationManager) receiver, (String) args[0], (Long) args[1], (Float) args[2], (LocationListener) args[3], (Looper) args[4]);
                return null;
            }

            if (method.equals(LocationManagerTransform.LOCATION_REQUEST_LOCATION_UPDATES2)) {
                // This overload has no provider string, so the time, distance and Criteria sit at
                // args[0] to args[2] and every later index shifts down by one.
                LocationManagerTransform.requestLocationUpdates(tag, (LocationManager) receiver, (Long) args[0], (Float) args[1], (Criteria) args[2], (LocationListener) args[3], (Looper) args[4]);
                return null;
            }

            if (method.equals(LocationManagerTransform.LOCATION_REQUEST_LOCATION_UPDATES3)) {
                // Same layout as the first overload, but a PendingIntent replaces the listener at
                // args[3].
                LocationManagerTransform.requestLocationUpdates(tag, (LocationManager) receiver, (String) args[0], (Long) args[1], (Float) args[2], (PendingIntent) args[3]);
                return null;
            }

            if (method.equals(LocationManagerTransform.LOCATION_REQUEST_LOCATION_UPDATES4)) {
                LocationManagerTransform.requestLocationUpdates(tag, (LocationManager) receiver, (Long) args[0], (Float) args[1], (Criteria) args[2], (PendingIntent) args[3]);
                return null;
            }

            if (method.equals(LocationManagerTransform.LOCATION_REQUEST_SINGLE_UPDATE)) {
                // The single-update overloads differ only in whether a provider string or a
                // Criteria comes first and whether a listener with Looper or a PendingIntent
                // follows.
                LocationManagerTransform.requestSingleUpdate(tag, (LocationManager) receiver, (String) args[0], (LocationListener) args[1], (Looper) args[2]);
                return null;
            }

            if (method.equals(LocationManagerTransform.LOCATION_REQUEST_SINGLE_UPDATE1)) {
                LocationManagerTransform.requestSingleUpdate(tag, (LocationManager) receiver, (Criteria) args[0], (LocationListener) args[1], (Looper) args[2]);
                return null;
            }

            if (method.equals(LocationManagerTransform.LOCATION_REQUEST_SINGLE_UPDATE2)) {
                LocationManagerTransform.requestSingleUpdate(tag, (LocationManager) receiver, (Criteria) args[0], (PendingIntent) args[1]);
                return null;
            }

            if (method.equals(LocationManagerTransform.LOCATION_REQUEST_SINGLE_UPDATE3)) {
                LocationManagerTransform.requestSingleUpdate(tag, (LocationManager) receiver, (String) args[0], (PendingIntent) args[1]);
                return null;
            }

            if (method.equals(WebViewTransform.WEB_VIEW_LOAD_URL)) {
                // The three WebView load branches take a WebView receiver, while the two settings
                // branches below take a WebSettings receiver.
                WebViewTransform.loadUrl(tag, (WebView) receiver, (String) args[0]);
                return null;
            }

            if (method.equals(WebViewTransform.WEB_VIEW_LOAD_DATA)) {
                WebViewTransform.loadData(tag, (WebView) receiver, (String) args[0], (String) args[1], (String) args[2]);
                return null;
            }

            if (method.equals(WebViewTransform.WEB_VIEW_LOAD_DATA_WITH_BASE_URL)) {
                WebViewTransform.loadDataWithBaseURL(tag, (WebView) receiver, (String) args[0], (String) args[1], (String) args[2], (String) args[3], (String) args[4]);
                return null;
            }

            if (method.equals(WebViewTransform.WEB_SETTINGS_SET_ALLOW_FILE_ACCESS)) {
                // The Boolean is passed on, but the transform disregards the requested value.
                WebViewTransform.setAllowFileAccess(tag, (WebSettings) receiver, (Boolean) args[0]);
                return null;
            }

            if (method.equals(WebViewTransform.WEB_SETTINGS_SET_SAVE_PASSWORD)) {
                WebViewTransform.setSavePassword(tag, (WebSettings) receiver, (Boolean) args[0]);
                return null;
            }

            if (method.equals(PrivacyApiTransform.PACKAGE_MANAGER_GET_INSTALLED_PACKAGES)) {
                // For these branches the transform's own return value goes back to the caller in
                // place of the real call's result.
                return PrivacyApiTransform.getInstalledPackages(tag, (PackageManager) receiver, (Integer) args[0]);
            }

            if (method.equals(PrivacyApiTransform.PACKAGE_MANAGER_GET_INSTALLED_APPLICATIONS)) {
                return PrivacyApiTransform.getInstalledApplications(tag, (PackageManager) receiver, (Integer) args[0]);
            }

            if (method.equals(PrivacyApiTransform.ACTIVITY_MANAGER_GET_RUNNING_TASKS)) {
                return PrivacyApiTransform.getRunningTasks(tag, (ActivityManager) receiver, (Integer) args[0]);
            }

            if (method.equals(PrivacyApiTransform.ACTIVITY_MANAGER_GET_RUNNING_APP_PROCESSES)) {
                return PrivacyApiTransform.getRunningAppProcesses(tag, (ActivityManager) receiver);
            }

            if (method.equals(PrivacyApiTransform.PACKAGE_MANAGER_GET_PACKAGE_INFO)) {
                return PrivacyApiTransform.getPackageInfo(tag, (PackageManager) receiver, (String) args[0], (Integer) args[1]);
            }

            if (method.equals(PrivacyApiTransform.SECURE_GET_STRING)) {
                // Here the receiver is not passed on; the ContentResolver and the setting name are
                // read from args[0] and args[1].
                return PrivacyApiTransform.getString(tag, (ContentResolver) args[0], (String) args[1]);
            }

            if (method.equals(PrivacyApiTransform.TELEPHONY_MANAGER_GET_DEVICE_ID)) {
                return PrivacyApiTransform.getDeviceId(tag, (TelephonyManager) receiver);
            }

            if (method.equals(PrivacyApiTransform.TELEPHONY_MANAGER_GET_DEVICE_ID_SLOT_INDEX)) {
                // The slot-index form goes to a getDeviceId overload taking an extra Integer, just
                // as getImei does below.
                return PrivacyApiTransform.getDeviceId(tag, (TelephonyManager) receiver, (Integer) args[0]);
            }

            if (method.equals(PrivacyApiTransform.TELEPHONY_MANAGER_GET_IMEI)) {
                return PrivacyApiTransform.getImei(tag, (TelephonyManager) receiver);
            }

            if (method.equals(PrivacyApiTransform.TELEPHONY_MANAGER_GET_IMEI_SLOT_INDEX)) {
                return PrivacyApiTransform.getImei(tag, (TelephonyManager) receiver, (Integer) args[0]);
            }

            if (method.equals(PrivacyApiTransform.TELEPHONY_MANAGER_GET_SUBSCRIBER_ID)) {
                return PrivacyApiTransform.getSubscriberId(tag, (TelephonyManager) receiver);
            }

            if (method.equals(PrivacyApiTransform.WIFI_INFO_GET_MAC_ADDRESS)) {
                return PrivacyApiTransform.getMacAddress(tag, (WifiInfo) receiver);
            }

            if (method.equals(PrivacyApiTransform.NETWORK_INTERFACE_GET_HARDWARE_ADDRESS)) {
                return PrivacyApiTransform.getHardwareAddress(tag, (NetworkInterface) receiver);
            }

            if (method.equals(PrivacyApiTransform.CONTEXT_GET_SYSTEM_SERVICE)) {
                return PrivacyApiTransform.getSystemService(tag, (Context) receiver, (String) args[0]);
            }

            if (method.equals(PrivacyApiTransform.ACTIVITY_GET_SYSTEM_SERVICE)) {
                // Context and Activity have separate handles because their reflected Method
                // objects differ, even though both are routed to a getSystemService overload.
                return PrivacyApiTransform.getSystemService(tag, (Activity) receiver, (String) args[0]);
            }

            // Unmatched calls reuse the original receiver and argument array untouched.
            return method.invoke(receiver, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // An InvocationTargetException wraps whatever the invoked method threw; it is printed
            // and swallowed, so the caller cannot tell a failure from a null or void result.
            e.printStackTrace();
            return null;
        }
    }

    private static void println(String message) {
        // Logs at DEBUG level through LogTransform, using this class's full name as the log tag.
        LogTransform.println(Log.DEBUG, ReflectionTransform.class.getName(), message);
    }
}

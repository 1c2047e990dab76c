/*
 * Replaces LocationManager calls with static methods that take an advice name and the original
 * LocationManager receiver ahead of the original arguments. A static initializer looks up one
 * reflected Method per supported overload when the class loads. Every replacement hands its
 * matching handle and the advice name to the inherited printlnMethod. Only getLastKnownLocation
 * ever calls into the real LocationManager. The update and single-update requests return after
 * printlnMethod without touching the listener, looper or PendingIntent, so no location callbacks
 * are delivered through them.
 */
package com.rendalor.plugin.droidassist;

import android.Manifest;
import android.app.PendingIntent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import app.ctx.AppGlobals;

import java.lang.reflect.Method;

import permission.PermissionChecker;

public class LocationManagerTransform extends PrivacyApiTransform {
    /**
     * Each handle is set once in the static block and read by exactly one replacement method
     * below. The numeric suffix tells overloads apart by parameter list, so pairing a replacement
     * with the wrong field would report a different signature.
     */
    public static Method LOCATION_GET_LAST_KNOWN_LOCATION;
    public static Method LOCATION_REQUEST_LOCATION_UPDATES;
    public static Method LOCATION_REQUEST_LOCATION_UPDATES1;
    public static Method LOCATION_REQUEST_LOCATION_UPDATES2;
    public static Method LOCATION_REQUEST_LOCATION_UPDATES3;
    public static Method LOCATION_REQUEST_LOCATION_UPDATES4;
    public static Method LOCATION_REQUEST_SINGLE_UPDATE;
    public static Method LOCATION_REQUEST_SINGLE_UPDATE1;
    public static Method LOCATION_REQUEST_SINGLE_UPDATE2;
    public static Method LOCATION_REQUEST_SINGLE_UPDATE3;

    static {
        // The lookups run in order inside one try, so if one getDeclaredMethod throws, that field
        // and every later one stay null while earlier ones keep their values. The Throwable is
        // printed and class loading still succeeds.
        try {
            LOCATION_GET_LAST_KNOWN_LOCATION = LocationManager.class.getDeclaredMethod("getLastKnownLocation", String.class);
            LOCATION_REQUEST_LOCATION_UPDATES = LocationManager.class.getDeclaredMethod("requestLocationUpdates", String.class, long.class, float.class, LocationListener.class);
            LOCATION_REQUEST_LOCATION_UPDATES1 = LocationManager.class.getDeclaredMethod("requestLocationUpdates", String.class, long.class, float.class, LocationListener.class, Looper.class);
            LOCATION_REQUEST_LOCATION_UPDATES2 = LocationManager.class.getDeclaredMethod("requestLocationUpdates", long.class, float.class, Criteria.class, LocationListener.class, Looper.class);
            LOCATION_REQUEST_LOCATION_UPDATES3 = LocationManager.class.getDeclaredMethod("requestLocationUpdates", String.class, long.class, float.class, PendingIntent.class);
            LOCATION_REQUEST_LOCATION_UPDATES4 = LocationManager.class.getDeclaredMethod("requestLocationUpdates", long.class, float.class, Criteria.class, PendingIntent.class);
            LOCATION_REQUEST_SINGLE_UPDATE = LocationManager.class.getDeclaredMethod("requestSingleUpdate", String.class, LocationListener.class, Looper.class);
            LOCATION_REQUEST_SINGLE_UPDATE1 = LocationManager.class.getDeclaredMethod("requestSingleUpdate", Criteria.class, LocationListener.class, Looper.class);
            LOCATION_REQUEST_SINGLE_UPDATE2 = LocationManager.class.getDeclaredMethod("requestSingleUpdate", Criteria.class, PendingIntent.class);
            LOCATION_REQUEST_SINGLE_UPDATE3 = LocationManager.class.getDeclaredMethod("requestSingleUpdate", String.class, PendingIntent.class);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The checks short-circuit left to right: a null instance skips agreePrivacyPolicy, and a
     * false agreePrivacyPolicy skips the permission query. Any failed check yields new
     * Location(provider), a non-null Location that carries only the provider name. Only when all
     * checks pass does the real getLastKnownLocation run, and its result may itself be null. For
     * example, with a non-null instance, the policy agreed and PermissionChecker.hasAnyPermission
     * reporting true for coarse or fine location, the real last known fix is returned.
     */
    public static Location getLastKnownLocation(String adviceName, LocationManager instance, String provider) {
        printlnMethod(adviceName, LOCATION_GET_LAST_KNOWN_LOCATION);
        return instance == null || !agreePrivacyPolicy() ? new Location(provider) :
                (PermissionChecker.hasAnyPermission(AppGlobals.getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) ? instance.getLastKnownLocation(provider) : new Location(provider));
    }

    // The update requests below are only recorded, never forwarded to the LocationManager.
    public static void requestLocationUpdates(String adviceName, LocationManager instance, String provider, long minTime, float minDistance, LocationListener listener) {
        printlnMethod(adviceName, LOCATION_REQUEST_LOCATION_UPDATES);
    }

    /**
     * The caller gets neither an error nor a callback, because the looper and listener arguments
     * are never read.
     */
    public static void requestSingleUpdate(String adviceName, LocationManager instance, String provider, LocationListener listener, Looper looper) {
        printlnMethod(adviceName, LOCATION_REQUEST_SINGLE_UPDATE);
    }

    public static void requestLocationUpdates(String adviceName, LocationManager instance, String provider, long minTime, float minDistance, LocationListener listener, Looper looper) {
        printlnMethod(adviceName, LOCATION_REQUEST_LOCATION_UPDATES1);
    }

    public static void requestSingleUpdate(String adviceName, LocationManager instance, Criteria criteria, LocationListener listener, Looper looper) {
        printlnMethod(adviceName, LOCATION_REQUEST_SINGLE_UPDATE1);
    }

    public static void requestLocationUpdates(String adviceName, LocationManager instance, long minTime, float minDistance, Criteria criteria, LocationListener listener, Looper looper) {
        printlnMethod(adviceName, LOCATION_REQUEST_LOCATION_UPDATES2);
    }

    /**
     * The PendingIntent overloads likewise never send the intent, so a caller waiting on that
     * broadcast receives nothing.
     */
    public static void requestSingleUpdate(String adviceName, LocationManager instance, Criteria criteria, PendingIntent intent) {
        printlnMethod(adviceName, LOCATION_REQUEST_SINGLE_UPDATE2);
    }

    public static void requestLocationUpdates(String adviceName, LocationManager instance, String provider, long minTime, float minDistance, PendingIntent intent) {
        printlnMethod(adviceName, LOCATION_REQUEST_LOCATION_UPDATES3);
    }

    public static void requestSingleUpdate(String adviceName, LocationManager instance, String provider, PendingIntent intent) {
        printlnMethod(adviceName, LOCATION_REQUEST_SINGLE_UPDATE3);
    }

    public static void requestLocationUpdates(String adviceName, LocationManager instance, long minTime, float minDistance, Criteria criteria, PendingIntent intent) {
        printlnMethod(adviceName, LOCATION_REQUEST_LOCATION_UPDATES4);
    }
}

/*
 * Overall connectivity comes from NetworkStatus, while the Wi-Fi check and the type name read the
 * active network of the system ConnectivityManager. The manager is looked up through
 * PrivacyApiTransform, with the calling method's name passed as a label.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rendalor.plugin.droidassist.PrivacyApiTransform;

import app.ctx.AppGlobals;
import app.misc.NetworkStatus;

/**
 * Network state of the device.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkConnected() {
        return NetworkStatus.getInstance().isNetworkConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeNetwork();
        // Only a connected Wi-Fi network counts; a missing service or no active network gives
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifi() {
        return isWifiConnected();
    }

    /**
     * "WIFI", "MOBILE" and so on, or "NONE" without a connection.
     */
    public static String getNetworkTypeName() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() ? info.getTypeName() : "NONE";
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) PrivacyApiTransform.getSystemService(
                "app.util.NetworkUtils.activeNetwork()", AppGlobals.getContext(), Context.CONNECTIVITY_SERVICE);
        // Null stands for no service or no active network; callers treat it as not connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}

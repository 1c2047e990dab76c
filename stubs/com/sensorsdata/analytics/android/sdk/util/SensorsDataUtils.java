// Stand-in for Sensors Analytics' com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils: reads and caches the device's Android ID (the app rewrites the cached field androidID by reflection).
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class SensorsDataUtils {
    private static String androidID = "";

    public static String getIdentifier(Context context) {
        if (TextUtils.isEmpty(androidID)) {
            androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return androidID;
    }

    public static boolean isValidAndroidId(String id) {
        return !TextUtils.isEmpty(id);
    }
}

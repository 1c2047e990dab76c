// Stand-in for Sensors Analytics' com.sensorsdata.analytics.android.sdk.SensorsDataAPI: records nothing and sends nothing; keeps only the ids the app reads back.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.UUID;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    /**
     * A new random ID on each process start; the real SDK saves its anonymous ID and returns the
     * same one across launches.
     */
    private final String anonymousId = UUID.randomUUID().toString();
    private String loginId;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
    }

    public void login(String id) {
        loginId = id;
    }

    public void logout() {
        loginId = null;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public String getDistinctId() {
        return loginId != null ? loginId : anonymousId;
    }

    public void enableLog(boolean enable) {
    }

    public void registerSuperProperties(JSONObject properties) {
    }

    public void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties properties) {
    }

    public void trackFragmentAppViewScreen() {
    }

    public void trackAppInstall(JSONObject properties) {
    }

    public void trackTimerEnd(String event, JSONObject properties) {
    }

    public void profileSet(JSONObject properties) {
    }
}

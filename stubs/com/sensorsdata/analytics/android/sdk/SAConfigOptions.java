// Stand-in for Sensors Analytics' com.sensorsdata.analytics.android.sdk.SAConfigOptions (start-up settings; unused by the stand-in SDK).
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    public SAConfigOptions(String serverUrl) {
    }

    public SAConfigOptions setAutoTrackEventType(int types) {
        return this;
    }

    public SAConfigOptions enableAutoAddChannelCallbackEvent(boolean enable) {
        return this;
    }

    public SAConfigOptions setAdvertConfig(SAAdvertisingConfig config) {
        return this;
    }
}

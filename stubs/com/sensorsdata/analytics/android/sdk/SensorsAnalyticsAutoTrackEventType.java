// Stand-in for Sensors Analytics' com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType flags.
package com.sensorsdata.analytics.android.sdk;

public class SensorsAnalyticsAutoTrackEventType {
    public static final int APP_START = 1;
    public static final int APP_END = 2;
}

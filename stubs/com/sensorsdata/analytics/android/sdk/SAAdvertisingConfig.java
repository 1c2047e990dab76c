// Stand-in for Sensors Analytics' com.sensorsdata.analytics.android.sdk.SAAdvertisingConfig (ad-attribution settings).
package com.sensorsdata.analytics.android.sdk;

import java.util.List;

public class SAAdvertisingConfig {
    public SAAdvertisingConfig(String serverUrl, List<String> events, String secretKey) {
    }
}

// Stand-in for Sensors Analytics' com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop (WebView bridge hooks): does nothing.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.webkit.WebView;

public class JSHookAop {
    /**
     * Unlike the SDK's, this never loads the page.
     */
    public static void loadUrl(WebView view, String url) {
    }

    public static void loadData(WebView view, String data, String mimeType, String encoding) {
    }

    public static void loadDataWithBaseURL(WebView view, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
    }
}

/*
 * Replaces WebView loads and two WebSettings setters: each method logs the tag with its reflected
 * Method, returns early on a null target, and for loads first forces file access and password
 * saving off on the view's settings before doing the real load and handing the same arguments to
 * JSHookAop. The static Method fields are resolved once during class initialisation and are the
 * handles ReflectionTransform compares against to route reflective calls here.
 */
package com.rendalor.plugin.droidassist;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.lang.reflect.Method;

public class WebViewTransform extends PrivacyApiTransform {
    /**
     * These stay null if their lookup fails, and they are public and non-final.
     */
    public static Method WEB_VIEW_LOAD_URL;
    public static Method WEB_VIEW_LOAD_DATA;
    public static Method WEB_VIEW_LOAD_DATA_WITH_BASE_URL;
    public static Method WEB_SETTINGS_SET_ALLOW_FILE_ACCESS;
    public static Method WEB_SETTINGS_SET_SAVE_PASSWORD;

    public WebViewTransform() {
    }

    public static void loadUrl(String tag, WebView webView, String url) {
        // Logging happens before the null check, so a null view is still logged; tag "T" and url
        // "u" produce "Turl:u".
        printlnMethod(tag + "url:" + url, WEB_VIEW_LOAD_URL);
        if (webView == null) {
            return;
        }
        // Forcing the settings before each load overrides whatever the app set directly on this
        // view's WebSettings earlier.
        setStrictWebSettings(webView);
        webView.loadUrl(url);

        // JSHookAop receives the call only after the real load has been issued.
        JSHookAop.loadUrl(webView, url);
    }

    public static void loadData(String tag, WebView webView, String data, String mimeType, String encoding) {
        printlnMethod(tag + "data:" + data, WEB_VIEW_LOAD_DATA);
        if (webView == null) {
            return;
        }
        setStrictWebSettings(webView);
        webView.loadData(data, mimeType, encoding);

        JSHookAop.loadData(webView, data, mimeType, encoding);
    }

    public static void loadDataWithBaseURL(String tag, WebView webView, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        printlnMethod(tag + "baseUrl:" + baseUrl + "data:" + data, WEB_VIEW_LOAD_DATA_WITH_BASE_URL);
        if (webView == null) {
            return;
        }
        setStrictWebSettings(webView);
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);

        JSHookAop.loadDataWithBaseURL(webView, baseUrl, data, mimeType,
                encoding, historyUrl);
    }

    // The requested value is ignored; saving passwords is always turned off.
    public static void setSavePassword(String tag, WebSettings webSettings, boolean savePassword) {
        printlnMethod(tag, WEB_SETTINGS_SET_SAVE_PASSWORD);
        if (webSettings == null) {
            return;
        }
        webSettings.setSavePassword(false);
    }

    // The requested value is ignored; file access is always turned off.
    public static void setAllowFileAccess(String tag, WebSettings webSettings, boolean allowFileAccess) {
        printlnMethod(tag, WEB_SETTINGS_SET_ALLOW_FILE_ACCESS);
        if (webSettings == null) {
            return;
        }
        webSettings.setAllowFileAccess(false);
    }

    private static void setStrictWebSettings(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        // Written directly on WebSettings, so these calls do not go through the logging setters
        // below or above.
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false);
    }

    static {
        try {
            // Boolean.TYPE is the primitive boolean class, needed because getDeclaredMethod
            // matches parameter types exactly.
            WEB_VIEW_LOAD_URL = WebView.class.getDeclaredMethod("loadUrl", new Class[]{String.class});
            WEB_VIEW_LOAD_DATA = WebView.class.getDeclaredMethod("loadData", new Class[]{String.class, String.class, String.class});
            WEB_VIEW_LOAD_DATA_WITH_BASE_URL = WebView.class.getDeclaredMethod("loadDataWithBaseURL", new Class[]{String.class, String.class, String.class, String.class, String.class});
            WEB_SETTINGS_SET_ALLOW_FILE_ACCESS = WebSettings.class.getDeclaredMethod("setAllowFileAccess", new Class[]{Boolean.TYPE});
            WEB_SETTINGS_SET_SAVE_PASSWORD = WebSettings.class.getDeclaredMethod("setSavePassword", new Class[]{Boolean.TYPE});
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}

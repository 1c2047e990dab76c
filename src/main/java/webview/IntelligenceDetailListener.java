package webview;

import android.webkit.WebViewClient;

/**
 * The web view's client: pages, links included, open inside the web view.
 */
public class IntelligenceDetailListener extends WebViewClient {
}

/*
 * Keeps link navigation inside the ad page's WebView instead of passing URLs to another app.
 */
package com.valvitor.jubaoping.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient {

    final ADWebActivity activity;

    AdWebViewClient(ADWebActivity adWebActivity) {
        activity = adWebActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads the URL in this same view and returns true, telling the WebView the navigation is
        // already handled.
        view.loadUrl(url);
        return true;
    }
}

/*
 * Keeps link navigation inside the WebView it is set on; its page-finished hook only calls the
 * default behavior.
 */
package com.callavan.myanmarcalender2022.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ZodiacDetailWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}

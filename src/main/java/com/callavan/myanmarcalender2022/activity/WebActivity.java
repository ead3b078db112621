/*
 * Loads the address from the "link" extra into a JavaScript-enabled WebView, with a banner ad on
 * the screen, and shows a spinner until a page finishes loading.
 */
package com.callavan.myanmarcalender2022.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.BannerAd;
import androidx.appcompat.app.AppCompatActivity;

import com.callavan.myanmarcalender2022.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class WebActivity extends AppCompatActivity {

    public WebView webView;
    public SpinKitView spinKitView;
    public String link;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        webView = findViewById(R.id.webView);
        spinKitView = findViewById(R.id.spin_kit);
        webView.getSettings().setJavaScriptEnabled(true);
        spinKitView.setVisibility(View.VISIBLE);

        BannerAd bannerAd = new BannerAd();
        bannerAd.loadBanner(this, findViewById(R.id.bannerAdContainer));

        // A missing extra becomes the literal text "null", which is then passed to loadUrl.
        link = String.valueOf(getIntent().getStringExtra("link"));

        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setHorizontalScrollBarEnabled(false);
        webView.loadUrl(link);
        // Returning false keeps clicked links inside this WebView instead of handing them to
        // another app. onPageFinished hides the spinner, and nothing shows it again, so it stays
        // hidden on later pages.
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                spinKitView.setVisibility(View.GONE);
            }
        });
    }
}

/*
 * Shows one zodiac sign from Intent extras. The title goes to the navigation bar and heading, and
 * the image address goes to Glide. The body is used as a web address and loaded into a
 * JavaScript-enabled WebView, and a banner ad is loaded too.
 */
package com.callavan.myanmarcalender2022.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import ads.BannerAd;
import androidx.appcompat.app.AppCompatActivity;

import listener.BackClickListener;

import com.callavan.myanmarcalender2022.R;
import com.bumptech.glide.Glide;

public final class ZodiacDetailActivity extends AppCompatActivity {

    public WebView webView;
    public String title;
    public String imgSrc;
    public String body;

    public ImageView ivBack;
    public TextView tvNavTitle;
    public TextView zodiacTitle;
    public ImageView zodiacImage;


    public static final int FLAG_NONE = 0x0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zodiac_detail);

        ivBack = findViewById(R.id.ivBack);
        tvNavTitle = findViewById(R.id.nav_title);
        webView = findViewById(R.id.webView);
        zodiacTitle = findViewById(R.id.zodiacTitle);
        zodiacImage = findViewById(R.id.zodiacImage);

        // A missing extra becomes the text "null", so the title then shows "null", and that text
        // is what Glide and loadUrl receive.
        title = String.valueOf(getIntent().getStringExtra("title"));
        imgSrc = String.valueOf(getIntent().getStringExtra("img_src"));
        body = String.valueOf(getIntent().getStringExtra("body"));
        getIntent().getStringExtra("img_thumb");

        tvNavTitle.setText(title);
        ivBack.setOnClickListener(new BackClickListener(this));

        BannerAd bannerAd = new BannerAd();
        bannerAd.loadBanner(this, findViewById(R.id.bannerAdContainer));

        zodiacTitle.setText(title);

        Glide.with(this).load(imgSrc).into(zodiacImage);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setHorizontalScrollBarEnabled(false);
        // body holds an address to load, not the text to show; ZodiacActivity passes its item's
        // body under this key.
        webView.loadUrl(body);
        webView.setWebViewClient(new ZodiacDetailWebViewClient());
    }
}

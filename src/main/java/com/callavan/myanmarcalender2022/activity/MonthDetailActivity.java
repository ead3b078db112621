package com.callavan.myanmarcalender2022.activity;

import a3.g_2;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.callavan.myanmarcalender2022.R;
import com.bumptech.glide.b_2;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;

import ads.BannerAd;
import j2.q_2;

public final class MonthDetailActivity extends AppCompatActivity {

    public String imageUrl;
    public PhotoView monthImage;
    public SpinKitView loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_detail);

        monthImage = findViewById(R.id.ivMonth);
        loadingView = findViewById(R.id.spin_kit);
        // The spinner stays visible until one of the two callbacks below runs.
        loadingView.setVisibility(View.VISIBLE);
        // getStringExtra returns null when the extra is missing, and String.valueOf turns that
        // into the text "null", so imageUrl is never null.
        imageUrl = String.valueOf(getIntent().getStringExtra("img_url"));

        BannerAd bannerAd = new BannerAd();
        RelativeLayout container = findViewById(R.id.bannerAdContainer);
        bannerAd.loadBanner(this, container);

        b_2.e(this)
                .j(imageUrl)
                .w(new z2.e_2() {
                    @Override
                    public boolean a(q_2 e, Object model, g_2 target, boolean isFirstResource) {
                        loadingView.setVisibility(View.GONE);
                        return false;
                    }
                    @Override
                    public boolean b(Object resource, Object model, g_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
                        loadingView.setVisibility(View.GONE);
                        return false;
                    }
                })
                .v(monthImage);
    }

}

/*
 * Full-screen, zoomable view of one month's image, whose URL arrives in the img_url intent extra.
 * A spinner shows from creation until Glide reports the load finished, whether it succeeded or
 * failed. A banner ad sits alongside.
 */
package com.callavan.myanmarcalender2022.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.callavan.myanmarcalender2022.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;

import ads.BannerAd;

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
        loadingView.setVisibility(View.VISIBLE);
        // String.valueOf turns a missing extra into the text "null", which Glide fails to load, so
        // onLoadFailed still hides the spinner.
        imageUrl = String.valueOf(getIntent().getStringExtra("img_url"));

        BannerAd bannerAd = new BannerAd();
        RelativeLayout container = findViewById(R.id.bannerAdContainer);
        bannerAd.loadBanner(this, container);

        // The listener only hides the spinner. Returning false in both callbacks lets Glide go on
        // to put the image, or its error handling, on the PhotoView.
        Glide.with(this)
                .load(imageUrl)
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        loadingView.setVisibility(View.GONE);
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        loadingView.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(monthImage);
    }

}

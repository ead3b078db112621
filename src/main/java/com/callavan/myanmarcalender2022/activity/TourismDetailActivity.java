/*
 * Shows one tourism entry passed in by Intent extras. It binds the layout's views, copies the
 * title, subtitle, body, ideal text and image address from the Intent, and loads a banner ad. It
 * then fills the views, showing the title both in the navigation bar and as the heading. The ideal
 * text decides whether its section is shown, and Glide loads the image from the thumbnail address.
 */
package com.callavan.myanmarcalender2022.activity;

import ads.BannerAd;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import listener.BackClickListener;

import com.callavan.myanmarcalender2022.R;
import com.bumptech.glide.Glide;

public final class TourismDetailActivity extends AppCompatActivity {

    public String title;
    public String subTitle;
    public String imgThumb;
    public String body;
    public String ideal;

    public ImageView ivBack;
    public TextView tvNavTitle;
    public TextView tourismTitle;
    public TextView tourismSubTitle;
    public ImageView tourismImage;
    public TextView tourismBody;
    public TextView tourismIdeal;
    public TextView tourismSample;

    public static final int FLAG_NONE = 0x0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourism_detail);

        ivBack = findViewById(R.id.ivBack);
        tvNavTitle = findViewById(R.id.nav_title);

        tourismTitle = findViewById(R.id.tourismTitle);
        tourismSubTitle = findViewById(R.id.tourismSubTitle);
        tourismImage = findViewById(R.id.tourismImage);
        tourismBody = findViewById(R.id.tourismBody);
        tourismIdeal = findViewById(R.id.tourismIdeal);
        tourismSample = findViewById(R.id.tourismSample);

        // String.valueOf turns a missing extra into the text "null", so each field is non-null and
        // a missing value is shown as that text rather than left blank.
        title = String.valueOf(getIntent().getStringExtra("title"));
        subTitle = String.valueOf(getIntent().getStringExtra("sub_title"));
        imgThumb = String.valueOf(getIntent().getStringExtra("img_thumb"));
        body = String.valueOf(getIntent().getStringExtra("body"));
        ideal = String.valueOf(getIntent().getStringExtra("ideal"));

        BannerAd bannerAd = new BannerAd();
        bannerAd.loadBanner(this, findViewById(R.id.bannerAdContainer));

        tvNavTitle.setText(title);
        ivBack.setOnClickListener(new BackClickListener(this));

        tourismTitle.setText(title);
        tourismSubTitle.setText(subTitle);
        tourismBody.setText(body);
        tourismIdeal.setText(ideal);

        // Only an empty ideal string hides both the sample view and the ideal text. A missing
        // extra arrives as "null" (length 4), so both stay visible.
        if(ideal.length() == 0){
            tourismSample.setVisibility(View.GONE);
            tourismIdeal.setVisibility(View.GONE);
        }else{
            tourismSample.setVisibility(View.VISIBLE);
            tourismIdeal.setVisibility(View.VISIBLE);
        }

        Glide.with(this).load(imgThumb).into(tourismImage);
    }
}

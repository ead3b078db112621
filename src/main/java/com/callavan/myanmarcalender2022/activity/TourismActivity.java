/*
 * Lists AppConfig.instance.categories with a shared ad placeholder row spliced in every eight
 * items, and puts an interstitial in front of every few taps. The TourismAdapter reports a tapped
 * item through performActionAfterAd. That method stores the item in selectedItem, counts taps,
 * preloads a MaxInterstitialAd one tap before AppConfig.instance.count and, at that count, shows
 * the ad or a random fallback image overlay. openTourismDetail then opens TourismDetailActivity
 * with the item's fields: directly below the threshold, from onAdHidden or onAdDisplayFailed, or
 * when back dismisses the overlay.
 */
package com.callavan.myanmarcalender2022.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import b2.TourismClickListener;

import c2.TourismAdapter;

import com.callavan.myanmarcalender2022.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import model.CategoryItem;

import ads.AppConfig;
import ads.BannerAd;

import java.util.ArrayList;
import java.util.Random;

public final class TourismActivity extends AppCompatActivity implements TourismAdapter.TourismAdActionListener {
    public RecyclerView tourismListView;
    public TourismAdapter tourismAdapter;
    public ArrayList<CategoryItem> tourismDataList;
    public ImageView backButton;
    public MaxInterstitialAd interstitialAd;
    public RelativeLayout interstitialLayout;
    /**
     * Counts taps since the last interstitial slot and is reset to 0 when it reaches
     * AppConfig.instance.count.
     */
    public int adCounter = 0;
    public ImageView adImageView;

    public ImageView closeButton;
    /**
     * Holds the last tapped category; openTourismDetail reads it, and it is null until the first
     * tap.
     */
    public CategoryItem selectedItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourism);
        backButton = findViewById(R.id.ivBack);

        TextView title = findViewById(R.id.nav_title);
        title.setText("Tourism");
        backButton.setOnClickListener(new TourismClickListener(this, 0));

        BannerAd bannerAd = new BannerAd();
        RelativeLayout bannerLayout = findViewById(R.id.bannerAdContainer);
        bannerAd.loadBanner(this, bannerLayout);
        tourismListView = findViewById(R.id.rcvTourismListContainer);
        // The list is copied so that the placeholder inserts below leave
        // AppConfig.instance.categories unchanged.
        tourismDataList = new ArrayList<>(AppConfig.instance.categories);
        interstitialLayout = findViewById(R.id.interstitialLayout);
        adImageView = findViewById(R.id.ivImageContainer);
        closeButton = findViewById(R.id.ivClose);
        loadInterstitialAd();

        // A single placeholder object with viewType 1 is reused at every ad slot.
        CategoryItem adItem = new CategoryItem( null, null, null, null, null, 31);
        adItem.viewType = 1;
        int nthPosition = 2;
        int interval = 8;
        int startIndex = 2;
        // Insert an ad placeholder at position 2 and then after every block of items
        if (tourismDataList.size() > startIndex) {
            tourismDataList.add(nthPosition, adItem);

            // Worked example with 12 categories: after the first insert the size is 13, and
            // round(11 / 8f) gives 1 slot at 1*8+2+1 = 11, leaving eight categories between the
            // ads at 2 and 11. Rounding up can name a slot past the end, which the check below
            // skips.
            int numberOfAdsToInsert = Math.round((tourismDataList.size() - startIndex) / (float) interval);

            for (int i = 1; i <= numberOfAdsToInsert; i++) {
                // The +i accounts for the ads already in the list, so each slot follows exactly
                // interval categories.
                int position = i * interval + startIndex + i;
                if (position < tourismDataList.size()) {
                    tourismDataList.add(position, adItem);
                }
            }

            if (tourismDataList.get(tourismDataList.size() - 1) == adItem) {
                tourismDataList.remove(tourismDataList.size() - 1);
            }

        }

        tourismAdapter = new TourismAdapter(this, tourismDataList, this);
        tourismListView.setAdapter(tourismAdapter);
        // Caches as many off-screen views as getListSize() returns, so scrolled-away rows aren't
        // rebound.
        tourismListView.setItemViewCacheSize(tourismAdapter.getListSize());
    }


    @Override
    public void performActionAfterAd(CategoryItem item) {
        selectedItem = item;
        Log.d("zzzz", "performActionAfterAd: " + adCounter);
        adCounter++;
        // The ad is loaded one tap early so it has time to be ready when the counter reaches
        // count. With count = 1 this never matches, and only the onCreate load is used.
        if (adCounter == (AppConfig.instance.count - 1)) {
            loadInterstitialAd();
        }

        if (adCounter >= AppConfig.instance.count) {
            adCounter = 0;
            // A null or unready ad falls through to the fallback image rather than blocking
            // navigation.
            if (interstitialAd != null && interstitialAd.isReady()) {
                // Navigation follows in onAdHidden or onAdDisplayFailed, not here.
                interstitialAd.showAd();
            }else {

                Random random = new Random();
                // When the interstitial ad is not ready, show a random fallback image

                int[] interImages = new int[]{R.drawable.inter1, R.drawable.inter2, R.drawable.inter3,
                        R.drawable.inter4, R.drawable.inter5, R.drawable.inter6, R.drawable.inter7};
                int randomNumber = random.nextInt(interImages.length);
                adImageView.setImageResource(interImages[randomNumber]);
                // The tap's navigation waits until the overlay is dismissed through back or the
                // listeners set below.
                interstitialLayout.setVisibility(View.VISIBLE);
                // Click listener on the ad image
                adImageView.setOnClickListener(new TourismClickListener(this, 1));
                // Click listener on the close button
                closeButton.setOnClickListener(new TourismClickListener(this, 2));

            }

        } else {

            // Below the threshold the detail screen opens at once.
            openTourismDetail();
        }
    }

    /**
     * Each call destroys and replaces the previous ad instance. Failures are only logged, so
     * interstitialAd may stay null or not ready.
     */
    public final void loadInterstitialAd() {
        // Initialize the interstitial ad
        try {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            interstitialAd = new MaxInterstitialAd(AppConfig.instance.interstitialAdUnitId, TourismActivity.this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.e("zzzz", "onAdLoaded: ");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Log.e("zzzz", "onAdDisplayed: ");

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Log.e("zzzz", "onAdHidden: ");
                    // Open the next screen after the ad is hidden
                    openTourismDetail();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // The failure is only logged; the next threshold tap sees isReady() false and
                    // shows the fallback image.
                    Log.e("zzzz", "onAdLoadFailed: " + error.getMessage());

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.e("zzzz", "onAdDisplayFailed: " + error.getMessage());
                    // Opens the detail even when the ad can't be shown, so the tap still
                    // navigates.
                    openTourismDetail();
                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {
            Log.e("zzzz", "loadMaxInterstitial: " + e.getMessage());

        }
    }

    /**
     * Always opens TourismDetailActivity, copying title, subtitle, image, body and ideal from
     * selectedItem into extras keyed title, sub_title, img_thumb, body and ideal.
     */
    public final void openTourismDetail() {
        Intent intent = new Intent(TourismActivity.this, TourismDetailActivity.class);
        intent.putExtra("title", selectedItem.title);
        intent.putExtra("sub_title", selectedItem.subtitle);
        intent.putExtra("img_thumb", selectedItem.image);
        intent.putExtra("body", selectedItem.body);
        intent.putExtra("ideal", selectedItem.ideal);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        assert interstitialLayout != null;
        // Back on the fallback overlay dismisses it and opens the tapped category's detail,
        // instead of leaving the activity.
        if (interstitialLayout.getVisibility() == View.VISIBLE) {
            interstitialLayout.setVisibility(View.GONE);
            openTourismDetail();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        assert interstitialLayout != null;
        // Hides the fallback overlay on return, so the list shows rather than a stale image.
        interstitialLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // The interstitial's listener holds this activity.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}

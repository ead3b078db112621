/*
 * Lists the entries of AppConfig.instance.items with a shared ad placeholder row spliced in, and
 * puts an interstitial in front of every few taps. The ItemActionCallbacks adapter reports a
 * tapped item through performActionAfterAd. That method stores the item in selectedItem, counts
 * taps in adCounter, preloads a MaxInterstitialAd one tap before AppConfig.instance.count and, on
 * reaching that count, shows the ad or a random fallback image overlay. openNextScreen then routes
 * on selectedItem: directly below the threshold, from onAdHidden or onAdDisplayFailed, or when
 * back dismisses the overlay. selectedItem is set before any of these paths can run.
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

import b2.ActivityNavigationClickListener;

import c2.ItemActionCallbacks;

import com.callavan.myanmarcalender2022.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import model.MainDataItem;

import ads.AppConfig;
import ads.BannerAd;

import java.util.ArrayList;
import java.util.Random;

public final class StartActivity extends AppCompatActivity implements ItemActionCallbacks.AdActionListener {
    public RecyclerView mainListView;
    public ItemActionCallbacks mainListAdapter;
    public ArrayList<MainDataItem> mainDataList;
    public ImageView backButton;
    public MaxInterstitialAd interstitialAd;
    public RelativeLayout interstitialLayout;
    public ImageView adImageView;
    /**
     * Counts taps since the last interstitial slot and is reset to 0 each time it reaches
     * AppConfig.instance.count.
     */
    public int adCounter;
    /**
     * Holds the last tapped item; openNextScreen reads it, and it is null until the first tap.
     */
    public MainDataItem selectedItem;

    public ImageView closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        mainListView = findViewById(R.id.rcvMainListContainer);
        // The list is copied so that the placeholder inserts below change this list and not
        // AppConfig.instance.items.
        mainDataList = new ArrayList<>(AppConfig.instance.items);
        backButton = findViewById(R.id.ivBack);
        TextView title = findViewById(R.id.nav_title);
        title.setText(getResources().getString(R.string.app_name));
        backButton.setOnClickListener(new ActivityNavigationClickListener(this, 0));
        interstitialLayout = findViewById(R.id.interstitialLayout);
        adImageView = findViewById(R.id.ivImageContainer);
        closeButton = findViewById(R.id.ivClose);
        loadInterstitialAd();
        BannerAd bannerAd = new BannerAd();
        RelativeLayout bannerLayout = findViewById(R.id.bannerAdContainer);
        bannerAd.loadBanner(this, bannerLayout);

        // One placeholder object, marked with viewType 1, is inserted at every ad slot.
        MainDataItem adItem = new MainDataItem( null, null, null, null,15);
        adItem.viewType = 1;
        int nthPosition = 2;
        int interval = 6;
        int startIndex = 2;
        // Insert an ad placeholder at position 2 and then after every block of items
        if (mainDataList.size() > startIndex) {
            mainDataList.add(nthPosition, adItem);

            // Worked example with 10 items: after the first insert the size is 11, and round(9 /
            // 6f) gives 2 slots. Slot 1 lands at 1*6+2+1 = 9, leaving six items between the ads at
            // 2 and 9. Slot 2, at 16, is past the end of a 12-item list and is skipped by the
            // check below.
            int numberOfAdsToInsert = Math.round((mainDataList.size() - startIndex) / (float) interval);

            for (int i = 1; i <= numberOfAdsToInsert; i++) {
                // The trailing +i counts the i ads already in the list (the one at 2 plus earlier
                // loop inserts), so each slot sits after exactly interval real items.
                int position = i * interval + startIndex + i;
                if (position < mainDataList.size()) {
                    mainDataList.add(position, adItem);
                }
            }

            if (mainDataList.get(mainDataList.size() - 1) == adItem) {
                mainDataList.remove(mainDataList.size() - 1);
            }

        }

        mainListAdapter = new ItemActionCallbacks(this, mainDataList, this);
        mainListView.setAdapter(mainListAdapter);
        // Caches as many off-screen row views as getListSize() returns, so rows scrolled away are
        // kept instead of rebound.
        mainListView.setItemViewCacheSize(mainListAdapter.getListSize());
    }


    @Override
    public void onResume() {
        super.onResume();
        assert interstitialLayout != null;
        // Hides the fallback overlay when the user comes back, for example from the screen it led
        // to, so the list shows rather than a stale image.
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

    @Override
    public void onBackPressed() {
        assert interstitialLayout != null;
        // Back on the fallback overlay dismisses it and still navigates to the tapped item,
        // instead of leaving this activity.
        if (interstitialLayout.getVisibility() == View.VISIBLE) {
            interstitialLayout.setVisibility(View.GONE);
            openNextScreen();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Each call destroys and replaces the previous ad instance. Failures are only logged, so
     * interstitialAd may stay null or not ready, and callers check for both.
     */
    public final void loadInterstitialAd() {
        // Initialize the interstitial ad
        try {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            // The activity is passed as the ad's context, and the listener below calls back into
            // it.
            interstitialAd = new MaxInterstitialAd(AppConfig.instance.interstitialAdUnitId, StartActivity.this);

            // Set up listeners for ad events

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
                    openNextScreen();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // A failed load is only logged; performActionAfterAd then finds isReady()
                    // false and shows the fallback image instead.
                    Log.e("zzzz", "onAdLoadFailed: " + error.getMessage());

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.e("zzzz", "onAdDisplayFailed: " + error.getMessage());
                    // Navigation still happens when the ad can't be shown, so the tap isn't lost.
                    openNextScreen();
                }
            });

            // Load the interstitial ad
            interstitialAd.loadAd();
        } catch (Exception e) {
            Log.e("zzzz", "loadMaxInterstitial: " + e.getMessage());

        }

    }

    @Override
    public void performActionAfterAd(MainDataItem item) {
        selectedItem = item;
        Log.d("zzzz", "performActionAfterAd: " + adCounter);
        adCounter++;
        // Example with count = 3: taps one and two navigate directly, and tap two also preloads
        // the ad. Tap three resets the counter and shows the ad or the fallback. With count = 1
        // this equality never holds, so only the load from onCreate is used.
        if (adCounter == (AppConfig.instance.count - 1)) {
            loadInterstitialAd();
        }

        if (adCounter >= AppConfig.instance.count) {
            adCounter = 0;
            if (interstitialAd != null && interstitialAd.isReady()) {
                // Navigation is left to onAdHidden or onAdDisplayFailed rather than done here.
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
                adImageView.setOnClickListener(new ActivityNavigationClickListener(this, 1));
                // Click listener on the close button
                closeButton.setOnClickListener(new ActivityNavigationClickListener(this, 2));

            }

        } else {

            // Below the threshold the tap navigates at once.
            openNextScreen();
        }
    }


    public final void openNextScreen() {
        if (selectedItem.title.contains("Public Holiday") || selectedItem.title.contains("Uposatha")) {
            Intent intent = new Intent(StartActivity.this, MonthDetailActivity.class);
            intent.putExtra("img_url", selectedItem.url);
            startActivity(intent);
        } else {
            if (selectedItem.url.startsWith("https://")) {
                Intent intent = new Intent(StartActivity.this, WebActivity.class);
                intent.putExtra("link", selectedItem.url);
                startActivity(intent);
            } else  if (selectedItem.url.contains("month")) {
                Intent intent = new Intent(StartActivity.this, MonthListActivity.class);
                startActivity(intent);
            } else if (selectedItem.url.contains("zodiac")) {
                Intent intent = new Intent(StartActivity.this, ZodiacActivity.class);
                startActivity(intent);
            }else if (selectedItem.url.contains("tourism")) {
                Intent intent = new Intent(StartActivity.this, TourismActivity.class);
                startActivity(intent);
            }

        }
    }
}

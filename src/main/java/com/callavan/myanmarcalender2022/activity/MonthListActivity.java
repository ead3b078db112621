/*
 * Lists the monthly calendar themes from AppConfig with ad slots mixed in, and puts a counted
 * interstitial in front of each month's detail screen. Row taps come back through
 * performActionAfterAd, which stores the chosen month and counts taps. It preloads an interstitial
 * one tap before an ad is due and, on the due tap, shows the ad or, if none is ready, a random
 * bundled image overlay. The detail screen opens directly on an ordinary tap, when the ad is
 * hidden or fails to display, or when back is pressed over the overlay; the overlay's image and
 * close taps go to MonthClickListener.
 */
package com.callavan.myanmarcalender2022.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callavan.myanmarcalender2022.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.AppConfig;
import ads.BannerAd;
import listener.MonthClickListener;
import adapter.MonthAdapter;
import model.MonthItem;

import java.util.ArrayList;
import java.util.Random;

public final class MonthListActivity extends AppCompatActivity implements MonthAdapter.AdActionListener{

    /**
     * Taps since the last due tap; reset to zero each time an ad falls due.
     */
    public int adCounter = 0;
    /**
     * Month from the latest tap; openMonthDetail reads its imageUrl, so it must be set before any
     * path reaches that method.
     */
    public MonthItem selectedMonth;
    public MaxInterstitialAd interstitialAd;
    public ImageView backButton;
    public ImageView interstitialImage, interstitialClose;
    public RecyclerView monthList;
    public MonthAdapter monthAdapter;
    public RelativeLayout interstitialLayout;
    /**
     * Copy of the AppConfig theme list with ad slot entries inserted, so the shared list itself is
     * not changed.
     */
    public ArrayList<MonthItem> monthDataList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_list);

        backButton = findViewById(R.id.ivBack);
        TextView title = findViewById(R.id.nav_title);
        title.setText("Monthly Calendar");
        backButton.setOnClickListener(new MonthClickListener(this, 0));

        interstitialLayout = findViewById(R.id.interstitialLayout);
        interstitialImage = findViewById(R.id.ivImageContainer);
        interstitialClose = findViewById(R.id.ivClose);
        loadInterstitialAd();

        BannerAd bannerAd = new BannerAd();
        RelativeLayout container = findViewById(R.id.bannerAdContainer);
        bannerAd.loadBanner(this, container);


        monthList = findViewById(R.id.rcvMonthListContainer);
        monthDataList = new ArrayList<>(AppConfig.instance.themes);

        // Ad slots go at index 2 and then after every 8 themes.
        int adFrequency = 8;
        int adInsertPosition = 2;
        MonthItem adMonthItem = new MonthItem(null, null, null, 7);
        // type 1 marks the item as an ad slot
        adMonthItem.type = 1;
        // Lists of two or fewer themes get no ad slots at all.
        if (monthDataList.size() > adInsertPosition) {
            monthDataList.add(adInsertPosition, adMonthItem);
            // With 20 themes the size after the first insert is 21, so adCount = round(19 / 8.0) =
            // round(2.375) = 2.
            int adCount = Math.round((float) (monthDataList.size() - adInsertPosition)/(float) adFrequency);
            for (int i = 1; i <= adCount; i++) {
                // The + i steps past slots already inserted, giving positions 11 and 20 in that
                // example, each 8 themes after the last slot; positions at or past the end are
                // skipped.
                int position = (adInsertPosition + (adFrequency * i)) + i;
                if (position < monthDataList.size()) {
                    // The same MonthItem object fills every slot.
                    monthDataList.add(position, adMonthItem);
                }
            }
            // An ad slot at the end of the list is dropped; the check is by reference, and at most
            // one slot is removed.
            if (monthDataList.get(monthDataList.size()-1) == adMonthItem) {
                monthDataList.remove(monthDataList.size()-1);
            }
        }

        monthAdapter = new MonthAdapter(this, monthDataList, this);
        monthList.setAdapter(monthAdapter);
        // A view cache as large as the row count keeps every created row view, so scrolling back
        // reuses it without rebinding.
        monthList.setItemViewCacheSize(monthAdapter.getItemCount());
    }

    /**
     * Called for a row tap. With a count of 3, tap one opens the detail; tap two also loads a
     * fresh interstitial and opens the detail; tap three resets the counter and shows the ad or
     * overlay, and the detail opens only after that.
     */
    @Override
    public void performActionAfterAd(MonthItem monthItem) {
        selectedMonth = monthItem;
        Log.d("zzzz", "performActionAfterAd: "+adCounter);
        adCounter++;
        // Loading one tap early gives the ad time to become ready before it is due.
        if (adCounter == AppConfig.instance.count - 1) {
            loadInterstitialAd();
        }
        if (adCounter >= AppConfig.instance.count) {
            adCounter = 0;
            // isReady keeps the code from showing an ad that has not finished loading or failed to
            // load.
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else {
                // When no ad is ready, one of the seven bundled images is picked at random and
                // shown in the overlay.
                int[] imgList = new int[]{
                        R.drawable.inter1,
                        R.drawable.inter2,
                        R.drawable.inter3,
                        R.drawable.inter4,
                        R.drawable.inter5,
                        R.drawable.inter6,
                        R.drawable.inter7
                };
                int random = new Random().nextInt(imgList.length);
                interstitialImage.setImageResource(imgList[random]);
                interstitialLayout.setVisibility(View.VISIBLE);
                // The listeners are set again each time the overlay opens; codes 1 and 2 are the
                // actions for the overlay image and its close button.
                interstitialImage.setOnClickListener(new MonthClickListener(this, 1));
                interstitialClose.setOnClickListener(new MonthClickListener(this, 2));
            }
        } else {
            openMonthDetail();
        }
    }

    /**
     * Destroys any previous interstitial and starts loading a new one. Its listener opens the
     * detail for selectedMonth when the ad is hidden or fails to display; load failures and
     * exceptions are only logged.
     */
    public void loadInterstitialAd() {
        try {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            interstitialAd = new MaxInterstitialAd(
                    AppConfig.instance.interstitialAdUnitId,
                    this
            );
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(@NonNull MaxAd ad) {
                    Log.e("zzzz", "onAdLoaded: ");
                }

                @Override
                public void onAdDisplayed(@NonNull MaxAd ad) {
                    Log.e("zzzz", "onAdDisplayed: ");
                }

                @Override
                public void onAdHidden(@NonNull MaxAd ad) {
                    Log.e("zzzz", "onAdHidden: ");
                    openMonthDetail();
                }

                @Override
                public void onAdClicked(@NonNull MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                    Log.e("zzzz", "onAdLoadFailed: "+error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                    Log.e("zzzz", "onAdDisplayFailed: "+error.getMessage());
                    openMonthDetail();
                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {
            Log.e("zzzz", "loadMaxInterstitial: "+e.getMessage());

        }
    }

    public void openMonthDetail() {
        // Starts the detail screen and passes the chosen month's imageUrl as the img_url extra
        // that the screen reads.
        startActivity(
                new Intent(this, MonthDetailActivity.class)
                        .putExtra("img_url", selectedMonth.imageUrl)
        );
    }

    @Override
    public void onBackPressed() {
        // Back over the overlay dismisses it and moves on to the detail; otherwise back works as
        // usual.
        if (interstitialLayout.getVisibility() == View.VISIBLE ) {
            interstitialLayout.setVisibility(View.GONE);
            openMonthDetail();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the overlay whenever the list comes back into view.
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

/*
 * Lists the configured font items as zodiac signs with ad placeholders mixed in, and opens a
 * detail screen for the tapped item. A tap stores the item in selectedItem and runs
 * performActionAfterAd, which counts taps. Most taps open the detail screen at once, but the
 * counted tap shows either a network interstitial or a random house image. In that case the detail
 * screen opens only when the ad is hidden, fails to display, or the overlay is dismissed with
 * back. The interstitial is loaded at start, reloaded one tap before it is due, and destroyed with
 * the activity.
 */
package com.callavan.myanmarcalender2022.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.AppConfig;
import ads.BannerAd;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import listener.ZodiacClickListener;

import adapter.ZodiacListAdapter;

import com.callavan.myanmarcalender2022.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import model.FontItem;

import java.util.ArrayList;
import java.util.Random;

public final class ZodiacActivity extends AppCompatActivity implements ZodiacListAdapter.ZodiacItemClickListener {

    public ZodiacListAdapter zodiacListAdapter;
    public ArrayList<FontItem> zodiacDataList;

    public ImageView ivBack;
    public RecyclerView rcvZodiacList;

    /**
     * Taps since the last ad turn; reset to 0 each time an ad turn comes.
     */
    public int adCounter = 0;
    /**
     * Item of the latest tap; openDetailScreen reads it, so it must be set before any path opens
     * the detail screen.
     */
    public FontItem selectedItem;

    public static final int FLAG_NONE = 0x0;

    /**
     * Full-screen house ad overlay used when no network interstitial is ready; hidden again by
     * back and in onResume.
     */
    public RelativeLayout interstitialLayout;
    public ImageView ivImageContainer;
    public ImageView ivClose;

    public MaxInterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zodiac);

        TextView tvNavTitle;
        ivBack = findViewById(R.id.ivBack);
        tvNavTitle = findViewById(R.id.nav_title);
        tvNavTitle.setText("Zodiac Signs");
        ivBack.setOnClickListener(new ZodiacClickListener(this, 0));

        interstitialLayout = findViewById(R.id.interstitialLayout);
        ivImageContainer = findViewById(R.id.ivImageContainer);
        ivClose = findViewById(R.id.ivClose);

        // Loaded before the first tap so an ad may be ready when the tap count first reaches the
        // limit.
        loadInterstitialAd();

        BannerAd bannerAd = new BannerAd();
        bannerAd.loadBanner(this, findViewById(R.id.bannerAdContainer));

        rcvZodiacList = findViewById(R.id.rcvZodiacListContainer);
        initializeListData();
    }

    private void initializeListData(){
        // Copies the configured list so inserting placeholders leaves AppConfig's list unchanged.
        zodiacDataList = new ArrayList<>(AppConfig.instance.fonts);
        // This one object, marked with viewType 1, is reused at every ad position.
        FontItem adItem = new FontItem(null, null, null, null, 15);
        adItem.viewType = 1;
        int offset = 2;
        int adInterval = 8;

        // Ad placeholders: one after the first two items, then one after every eighth item
        if (zodiacDataList.size() > offset) {
            zodiacDataList.add(offset, adItem);
            // Example with 12 items: after the first insert the size is 13, adCount = round(11 /
            // 8) = 1, and index = 8 + 2 + 1 = 11. That gives 2 items, an ad, 8 items, an ad, then
            // the last 2 items.
            int adCount = Math.round((zodiacDataList.size() - offset) / (float) adInterval);
            for (int i = 1; i <= adCount; i++) {
                // The +i counts the placeholders already inserted, including the first one at
                // offset. For i=2 the index is 16+2+2=20, which leaves 8 items between the ads at
                // 11 and 20.
                int index = (adInterval * i) + offset + i;
                // A position at or past the end is skipped, so no placeholder is appended after
                // the last item. With 10 items the size after the first insert is 11, adCount is
                // round(9/8)=1, and index 11 is skipped.
                if (index < zodiacDataList.size()) {
                    zodiacDataList.add(index, adItem);
                }
            }
            if(zodiacDataList.get(zodiacDataList.size()-1) == adItem){
                zodiacDataList.remove(zodiacDataList.size()-1);
            }
        }

        zodiacListAdapter = new ZodiacListAdapter(this, zodiacDataList, this);
        rcvZodiacList.setAdapter(zodiacListAdapter);
        // A cache size equal to the item count keeps every built row view off screen instead of
        // recycling it.
        rcvZodiacList.setItemViewCacheSize(zodiacListAdapter.getItemCount());
    }

    @Override
    public void onItemClicked(FontItem fontItem) {
        // Stored before the ad logic, because the ad callbacks and the back press later open the
        // detail screen from this field.
        selectedItem = fontItem;
        performActionAfterAd();
    }

    // Every configured number of clicks shows an interstitial (or a house ad when none is ready)
    private void performActionAfterAd() {
        Log.d("zzzz", "performActionAfterAd: "+adCounter);

        adCounter = adCounter + 1;
        // Preloads a fresh ad one tap before it is due. With count 3, taps 1 and 2 open the detail
        // screen directly, tap 2 also reloads the ad, and tap 3 resets the counter and shows the
        // ad. With count 1 the counter never equals 0 here, so this line never reloads.
        if(adCounter == (AppConfig.instance.count - 1)){
            loadInterstitialAd();
        }

        // The counter resets whether or not a network ad is ready. The detail screen does not open
        // here; onAdHidden, onAdDisplayFailed or onBackPressed opens it.
        if(adCounter >= AppConfig.instance.count){
            adCounter = 0;
            if(interstitialAd != null && interstitialAd.isReady()){
                interstitialAd.showAd();
            }else{
                Random random = new Random();

                int[] interImages = {
                        R.drawable.inter1,
                        R.drawable.inter2,
                        R.drawable.inter3,
                        R.drawable.inter4,
                        R.drawable.inter5,
                        R.drawable.inter6,
                        R.drawable.inter7
                };
                // nextInt(7) picks an index from 0 to 6, so any of the seven images can appear.
                int randomInt = random.nextInt(interImages.length);

                ivImageContainer.setImageResource(interImages[randomInt]);
                interstitialLayout.setVisibility(View.VISIBLE);

                ivImageContainer.setOnClickListener(new ZodiacClickListener(this, 1));
                ivClose.setOnClickListener(new ZodiacClickListener(this,2));
            }
        }else{
            openDetailScreen();
        }
    }

    public final void loadInterstitialAd() {
        try {
            // Each call destroys and replaces the previous ad object. Failures are only logged, and
            // a null or unready ad falls back to the house ad.
            if(interstitialAd != null){
                interstitialAd.destroy();
            }
            interstitialAd = new MaxInterstitialAd(AppConfig.instance.interstitialAdUnitId, this);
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
                    // The detail screen opens only after the user closes the network ad.
                    openDetailScreen();
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }


                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Log.e("zzzz", "onAdLoadFailed: "+error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.e("zzzz", "onAdDisplayFailed: "+error.getMessage());
                    openDetailScreen();

                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {
            Log.e("zzzz", "loadMaxInterstitial: "+e.getMessage());
        }
    }

    public final void openDetailScreen() {
        // These extra keys match the ones ZodiacDetailActivity reads.
        Intent intent = new Intent(this, ZodiacDetailActivity.class)
                .putExtra("title", selectedItem.title)
                .putExtra("img_src", selectedItem.imgSrc)
                .putExtra("body", selectedItem.body)
                .putExtra("img_thumb",  selectedItem.imgThumb);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // While the house overlay is up, back dismisses it and continues to the detail screen
        // rather than leaving this screen.
        if(interstitialLayout.getVisibility() == View.VISIBLE){
            interstitialLayout.setVisibility(View.GONE);
            openDetailScreen();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An overlay left showing when this screen was covered is gone on return.
        interstitialLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // The interstitial's listener holds this activity.
        if(interstitialAd != null){
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Home screen that wires five menu buttons and the exit dialog's two text actions to
 * MainClickListener by numeric action code, shows a banner, and keeps one MAX interstitial
 * loading. When the interstitial is hidden or fails to display, its callbacks call
 * openStartActivity, which opens StartActivity and loads a replacement ad. Back press either
 * dismisses the interstitial overlay and moves on to StartActivity, or opens the exit dialog. That
 * dialog is built once in onCreate and carries a native ad.
 */
package com.callavan.myanmarcalender2022.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.callavan.myanmarcalender2022.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.Objects;

import ads.AppConfig;
import ads.BannerAd;
import ads.NativeAd;
import listener.MainClickListener;

public final class MainActivity extends AppCompatActivity {

    /**
     * Current MAX interstitial; each loadInterstitialAd call replaces it, and onDestroy destroys
     * it.
     */
    public MaxInterstitialAd interstitialAd;
    public ImageView startButton, privacyButton, rateButton, shareButton, moreAppsButton;
    /**
     * Full-screen overlay view; onResume and back press hide it, and a back press while it is
     * visible continues to StartActivity.
     */
    public RelativeLayout interstitialLayout;
    public ImageView interstitialImage;
    public ImageView interstitialClose;
    /**
     * Built once in onCreate and reused on each back press made while no overlay is visible.
     */
    public AlertDialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        startButton = findViewById(R.id.btnStart);
        privacyButton = findViewById(R.id.btnPrivacy);
        rateButton = findViewById(R.id.btnRate);
        shareButton = findViewById(R.id.btnShare);
        moreAppsButton = findViewById(R.id.btnMoreApps);

        interstitialLayout = findViewById(R.id.interstitialLayout);
        interstitialImage = findViewById(R.id.ivImageContainer);
        interstitialClose = findViewById(R.id.ivClose);

        BannerAd bannerAd = new BannerAd();
        RelativeLayout container = findViewById(R.id.bannerAdContainer);
        bannerAd.loadBanner(this, container);

        // Starts loading the first interstitial as soon as the screen opens.
        loadInterstitialAd();

        AlertDialog.Builder exitDialogBuilder = new AlertDialog.Builder(this);
        // Inflated with a null parent because the dialog supplies its own container through
        // setView.
        View exitDialogLayout = getLayoutInflater().inflate(R.layout.exit_alert_dialog_layout,null);
        exitDialogBuilder.setCancelable(true);
        exitDialogBuilder.setView(exitDialogLayout);

        NativeAd nativeAd = new NativeAd();
        RelativeLayout exitAdContainer = exitDialogLayout.findViewById(R.id.nativeAdContainer);
        // The native ad is loaded into the dialog's view now, before the dialog is created, so it
        // is already loading when the dialog first appears.
        nativeAd.load(this, getLayoutInflater(), exitAdContainer, "");
        TextView tvRateUs = exitDialogLayout.findViewById(R.id.tvRateUs);
        TextView tvExit = exitDialogLayout.findViewById(R.id.tvExit);

        // the number selects which action the shared click listener runs
        tvRateUs.setOnClickListener(new MainClickListener(this, 7));
        tvExit.setOnClickListener(new MainClickListener(this, 8));

        exitDialog = exitDialogBuilder.create();
        // requestWindowFeature must run before the dialog is shown; the transparent background
        // leaves only the inflated layout visible.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(exitDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The menu buttons use codes 0 to 4 on the same listener class.
        startButton.setOnClickListener(new MainClickListener(this, 0));
        privacyButton.setOnClickListener(new MainClickListener(this, 1));
        rateButton.setOnClickListener(new MainClickListener(this, 2));
        shareButton.setOnClickListener(new MainClickListener(this, 3));
        moreAppsButton.setOnClickListener(new MainClickListener(this, 4));
    }

    /**
     * Called when the overlay is dismissed and from the ad's hide and display-failure callbacks.
     * The reload replaces the interstitial just used, destroying it while its own callback is
     * still running.
     */
    public void openStartActivity() {
        startActivity(new Intent(this, StartActivity.class));
        loadInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        // A visible overlay stands in for an ad, so back dismisses it and continues to
        // StartActivity instead of offering to exit.
        if (interstitialLayout.getVisibility() == View.VISIBLE ) {
            interstitialLayout.setVisibility(View.GONE);
            openStartActivity();
        } else {
            exitDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any overlay left visible, so it cannot reappear over the menu when this screen
        // comes back.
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


    /**
     * Destroys and replaces any previous instance, whose listener then no longer drives
     * navigation. On error the failure is only logged and the field keeps whatever it last held.
     */
    public void loadInterstitialAd() {
        try {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            // The ad unit id comes from the shared AppConfig instance, and the ad is tied to this
            // activity.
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
                    // Closing the ad is what moves the user on to StartActivity.
                    openStartActivity();
                }

                @Override
                public void onAdClicked(@NonNull MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                    // A failed load leaves this instance not ready, and nothing retries here; the
                    // next openStartActivity call starts a new load.
                    Log.e("zzzz", "onAdLoadFailed: "+error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                    Log.e("zzzz", "onAdDisplayFailed: "+error.getMessage());
                    // A display failure still continues to StartActivity, so the tap that
                    // triggered the ad is not lost.
                    openStartActivity();
                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {
            Log.e("zzzz", "loadMaxInterstitial: "+e.getMessage());
        }
    }
}

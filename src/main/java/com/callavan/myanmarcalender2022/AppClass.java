package com.callavan.myanmarcalender2022;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.c3_2;

import ads.SdkInitListener;

public class AppClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Skip setup when Audience Network is already initialized so it runs at most once per
        // process.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds
                    .buildInitSettings(this)
                    .withInitListener(new SdkInitListener())
                    .initialize();
        }

        // The mediation provider is set before initializeSdk so the SDK starts with it.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The callback is empty, so nothing in the app waits for AppLovin to finish.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
            }
        });

        // An empty array requests no data processing options.
        AdSettings.setDataProcessingOptions(new String[] {});

        // Both fields are assigned before z and O run, so those calls see these values.
        c3_2.g = 7;
        c3_2.f = 1;
        c3_2.z(this);
        c3_2.O("YOUR_ONESIGNAL_APP_ID");
    }
}

/*
 * Application startup that sets up the ad SDKs and push messaging once per process, before any
 * activity runs. Audience Network is set up first, then AppLovin with MAX mediation, then
 * OneSignal.
 */
package com.callavan.myanmarcalender2022;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;

import ads.SdkInitListener;

public class AppClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Audience Network is initialised only if it is not already up in this process;
        // SdkInitListener receives the result.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds
                    .buildInitSettings(this)
                    .withInitListener(new SdkInitListener())
                    .initialize();
        }

        // The mediation provider is set on the instance before initializeSdk, so the SDK starts in
        // MAX mode; the empty callback ignores the returned configuration.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
            }
        });

        // An empty options array sets no data processing restriction for Audience Network.
        AdSettings.setDataProcessingOptions(new String[] {});

        // The log levels are set before initWithContext and setAppId run, so those calls see them.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }
}

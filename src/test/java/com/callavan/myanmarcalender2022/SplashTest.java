/*
 * Robolectric tests of app start and the splash screen, using AppTest's helpers to open activities
 * and see what they start. App start must record the push settings and the ad initialisation
 * result. The splash must read the sample main data into AppConfig.instance and open home. With no
 * network, a missing file or a non-JSON answer, it must stay put. The main.data.url property
 * overrides the data address for a single test.
 */
package com.callavan.myanmarcalender2022;

import android.content.Context;
import android.net.ConnectivityManager;

import com.callavan.myanmarcalender2022.activity.SplashActivity;
import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ads.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {
    @After
    public void defaultAddress() {
        // Clearing this makes later tests use the default data address again.
        System.clearProperty("main.data.url");
    }

    @Test
    public void appStartSetsUpAdsAndPush() {
        // This is the message the ad SDK's init listener gets, so it shows that ads were
        // initialised at app start.
        assertEquals("Audience Network is not available here", ShadowLog.getLogsForTag("zzz").get(0).msg);
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
        assertEquals(RuntimeEnvironment.getApplication(), OneSignal.context);
        assertEquals(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.logCatLevel);
    }

    @Test
    public void splashLoadsTheDataAndOpensHome() throws Exception {
        home();
        AppConfig config = AppConfig.instance;
        // These values must match the sample main data JSON served from the local data folder.
        assertEquals(3, config.count);
        assertEquals("a1b2c3d4e5f60001", config.bannerAdUnitId);
        assertEquals("https://example.com/house-ad", config.url);
        assertEquals("Public Holiday 2022", config.items.get(0).title);
        assertEquals("http://127.0.0.1:8765/img/month2.png", config.themes.get(1).imageUrl);
        assertEquals("http://127.0.0.1:8765/zodiac/taurus.html", config.fonts.get(1).body);
        assertEquals("November to February", config.categories.get(0).ideal);
    }

    @Test
    public void offlineSplashToastsAndStays() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = open(SplashActivity.class, null);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(next(splash));
    }

    @Test
    public void failedRequestsAreLoggedAndTheSplashStays() throws Exception {
        // The data server answers 404 for a missing file, which must reach the error listener.
        System.setProperty("main.data.url", "http://127.0.0.1:8765/missing.json");
        SplashActivity splash = open(SplashActivity.class, null);
        // Pump runs the paused main looper, where the request callbacks are delivered, for up to
        // 10 seconds.
        assertTrue(Pump.until(() -> !ShadowLog.getLogsForTag("ErrorListener").isEmpty(), 10000));
        // An HTML page comes back with 200 but fails JSON parsing, so it is logged by the response
        // listener instead.
        System.setProperty("main.data.url", "http://127.0.0.1:8765/zodiac/aries.html");
        SplashActivity notJson = open(SplashActivity.class, null);
        assertTrue(Pump.until(() -> !ShadowLog.getLogsForTag("ResponseListener").isEmpty(), 10000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(shadowOf(notJson).getNextStartedActivity());
        assertFalse(notJson.isFinishing());
    }
}

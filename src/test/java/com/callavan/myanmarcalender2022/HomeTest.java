/*
 * Drives the home screen after home() and checks the intents its taps start. It covers the link
 * buttons, rate with and without a store app, the share chooser, Start's house overlay path, the
 * exit dialog and UrlOpener's choice of browser. tap() clicks a view and pops the next started
 * intent, so a null result means the tap started nothing.
 */
package com.callavan.myanmarcalender2022;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.callavan.myanmarcalender2022.activity.MainActivity;
import com.callavan.myanmarcalender2022.activity.StartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.UrlOpener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {
    /**
     * The app's package name, used to build the expected store links.
     */
    static final String PACKAGE = "com.callavan.myanmarcalender2022";

    static Intent tap(MainActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void buttonsStartTheirIntents() throws Exception {
        MainActivity home = home();
        assertEquals(Uri.parse("https://example.com/privacy-policy"), tap(home, R.id.btnPrivacy).getData());
        assertEquals(Uri.parse("https://example.com/more-apps"), tap(home, R.id.btnMoreApps).getData());
        // Without activity checks Robolectric lets the market: intent start, so Rate takes its
        // first branch.
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), tap(home, R.id.btnRate).getData());
        Intent chooser = tap(home, R.id.btnShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text ends with the web store link that MainClickListener appends.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/store/apps/details?id=" + PACKAGE));
    }

    @Test
    public void rateFallsBackToTheWebStorePage() throws Exception {
        MainActivity home = home();
        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the market: intent fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store URL gets a resolver, so Rate's fallback intent is the one that
        // starts.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData(), tap(home, R.id.btnRate).getData());
    }

    @Test
    public void startWithoutInterstitialShowsTheHouseOverlay() throws Exception {
        MainActivity home = home();
        // No interstitial ad is ready here, so Start shows the house overlay and starts nothing.
        assertNull(tap(home, R.id.btnStart));
        assertEquals(View.VISIBLE, home.interstitialLayout.getVisibility());
        assertNotNull(((ImageView) home.findViewById(R.id.ivImageContainer)).getDrawable());
        // Closing the overlay continues to StartActivity and hides the overlay.
        assertEquals(StartActivity.class.getName(), tap(home, R.id.ivClose).getComponent().getClassName());
        assertEquals(View.GONE, home.interstitialLayout.getVisibility());

        tap(home, R.id.btnStart);
        // Tapping the overlay image starts StartActivity and also the house link, which the next
        // pop checks.
        assertEquals(StartActivity.class.getName(), tap(home, R.id.ivImageContainer).getComponent().getClassName());
        assertEquals(Uri.parse("https://example.com/house-ad"), shadowOf(home).getNextStartedActivity().getData());

        tap(home, R.id.btnStart);
        // Back while the overlay is up acts like close: it hides the overlay and continues to
        // StartActivity.
        home.onBackPressed();
        assertEquals(View.GONE, home.interstitialLayout.getVisibility());
        assertEquals(StartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialog() throws Exception {
        MainActivity home = home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Rate Us in the dialog takes the same market path as the Rate button.
        dialog.findViewById(R.id.tvRateUs).performClick();
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), shadowOf(home).getNextStartedActivity().getData());
        dialog.findViewById(R.id.tvExit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void urlOpenerPinsCustomTabsToChromeWhenInstalled() {
        // Opened directly, without the splash data load.
        MainActivity activity = open(MainActivity.class, null);
        UrlOpener.openUrl(activity, "https://example.com/a");
        Intent plain = shadowOf(activity).getNextStartedActivity();
        // With no com.android.chrome package installed, the intent names no package and the system
        // chooses.
        assertNull(plain.getPackage());
        assertEquals(Uri.parse("https://example.com/a"), plain.getData());

        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        // Installing a package of that name is enough for UrlOpener to pin the intent to it and
        // add the custom tabs session extra.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(chrome);
        UrlOpener.openUrl(activity, "https://example.com/b");
        Intent pinned = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.chrome", pinned.getPackage());
        assertTrue(pinned.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(Intent.ACTION_VIEW, pinned.getAction());
    }
}

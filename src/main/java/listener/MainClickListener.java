/*
 * Each home-screen view gets its own instance with a fixed action code, and onClick switches on
 * that code to open a link, the store, a share chooser or the next screen. When no interstitial is
 * ready, Start shows the house overlay and gives its image and close fresh instances with codes 5
 * and 6. Both of those codes lead on to openStartActivity. A code with no case does nothing.
 */
package listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.callavan.myanmarcalender2022.R;
import com.callavan.myanmarcalender2022.activity.MainActivity;

import java.util.Random;

import ads.AppConfig;
import ads.UrlOpener;

/**
 * The home screen's taps: 0 Start, 1 Privacy, 2 Rate, 3 Share, 4 More apps, 5 the house
 * interstitial's image, 6 its close, 7 Rate Us and 8 Exit of the exit dialog.
 */
public final class MainClickListener implements View.OnClickListener {
    /**
     * Web store page prefix; the share text and the rate fallback append the package name, e.g.
     * ...details?id=com.callavan.myanmarcalender2022.
     */
    public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    public final MainActivity activity;
    public final int action;

    public MainClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                start();
                break;
            case 1:
                UrlOpener.openUrl(activity, activity.getString(R.string.privacy_policy_url));
                break;
            case 2:
            case 7:
                rate();
                break;
            case 3:
                // The message is share_text, a space, then the web store link for this package;
                // the chooser is titled with the share string.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                        activity.getString(R.string.share_text) + " " + STORE_PAGE + activity.getPackageName());
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
                break;
            case 4:
                UrlOpener.openUrl(activity, activity.getString(R.string.more_apps_url));
                break;
            case 5:
                UrlOpener.openUrl(activity, AppConfig.instance.url);
                // Opening the house link does not end the flow: StartActivity is opened right
                // after.
                activity.openStartActivity();
                break;
            case 6:
                // Hidden first, so the home screen no longer shows the overlay once StartActivity
                // opens.
                activity.interstitialLayout.setVisibility(View.GONE);
                activity.openStartActivity();
                break;
            case 8:
                // The dialog is dismissed before the activity that owns it finishes.
                activity.exitDialog.dismiss();
                activity.finish();
                break;
        }
    }

    /** The interstitial when one is ready (StartActivity opens when it is hidden), else the house one. */
    private void start() {
        if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
            activity.interstitialAd.showAd();
            return;
        }
        int[] images = {R.drawable.inter1, R.drawable.inter2, R.drawable.inter3, R.drawable.inter4,
                R.drawable.inter5, R.drawable.inter6, R.drawable.inter7};
        // nextInt(7) returns 0 to 6, so any of the seven images can be picked, with equal odds.
        activity.interstitialImage.setImageResource(images[new Random().nextInt(images.length)]);
        activity.interstitialLayout.setVisibility(View.VISIBLE);
        // Set on every fallback start; each call replaces the previous listeners with fresh ones.
        activity.interstitialImage.setOnClickListener(new MainClickListener(activity, 5));
        activity.interstitialClose.setOnClickListener(new MainClickListener(activity, 6));
    }

    /** The app's store page, on the web when no store app takes market links. */
    private void rate() {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            // Reached when nothing resolves the market: link, as HomeTest forces; the same id then
            // opens STORE_PAGE + id in a browser.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + id)));
        }
    }
}

package listener;

import android.app.Activity;
import android.view.View;

import java.util.function.Supplier;

import ads.AppConfig;
import ads.UrlOpener;

/**
 * The list screens' back arrow and house interstitial overlay: 0 finishes the screen, 1 (the
 * overlay image) opens AppConfig.instance.url and continues to the chosen screen, 2 (the overlay
 * close) hides the overlay and continues.
 */
public class OverlayClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int action;
    /** The screen's house interstitial overlay (looked up on the tap, when the screen has it). */
    public final Supplier<View> overlay;
    /** Opens the screen of the tapped item. */
    public final Runnable continueToItem;

    public OverlayClickListener(Activity activity, int action, Supplier<View> overlay, Runnable continueToItem) {
        this.activity = activity;
        this.action = action;
        this.overlay = overlay;
        this.continueToItem = continueToItem;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                UrlOpener.openUrl(activity, AppConfig.instance.url);
                continueToItem.run();
                break;
            case 2:
                overlay.get().setVisibility(View.GONE);
                continueToItem.run();
                break;
        }
    }
}

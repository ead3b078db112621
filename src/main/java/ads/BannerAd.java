/*
 * Creates an AppLovin MAX banner for the configured banner ad unit, sizes it to full width and a
 * 50dp height, adds it to a caller-supplied container and starts loading. BannerAdListener reacts
 * to the results using the context and container stored here.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public class BannerAd {
    public Context context;
    public MaxAdView adView;
    public RelativeLayout container;
    public String logTag = BannerAd.class.getSimpleName();

    public void loadBanner(Context context, RelativeLayout container) {
        // Context and container are stored before the load starts, so the listener can later
        // inflate its fallback banner and attach it to the same container.
        this.context = context;
        this.container = container;

        String bannerAdUnitId = AppConfig.instance.bannerAdUnitId;
        // The context must be an Activity, because it is cast to one here; any other context type
        // throws ClassCastException.
        adView = new MaxAdView(bannerAdUnitId, (Activity) this.context);
        adView.setListener(new BannerAdListener(this));

        // Match the parent's width
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Banner height is a fixed 50dp.
        int heightPx = AppLovinSdkUtils.dpToPx(this.context, 50);
        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

        this.container.addView(adView);

        // Load the ad
        adView.loadAd();
    }


}

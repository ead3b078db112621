/*
 * Receives MAX banner events for one BannerAd and logs them. When a load fails it puts a randomly
 * chosen local banner image into the owner's container. It reads the context and container that
 * loadBanner sets, and it remembers the last fallback view so a later failure swaps that view
 * instead of stacking another one.
 */
package ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import listeners.BackClickListener;

import com.callavan.myanmarcalender2022.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener implements MaxAdViewAdListener {
    public final BannerAd owner;
    /**
     * The last fallback view added to the container; it stays null until the first load failure.
     */
    public View fallbackBanner;

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // These Kotlin intrinsic checks throw if the SDK passes null for a parameter that must not
        // be null.
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(error, "error");
        Log.e(this.owner.logTag, Intrinsics.stringPlus("onAdDisplayFailed: ", error.getMessage()));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e(this.owner.logTag, "onAdDisplayed: ");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e(this.owner.logTag, "onAdHidden: ");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(error, "error");
        Log.e(this.owner.logTag, Intrinsics.stringPlus("onAdLoadFailed: ", error.getMessage()));
        // On load failure a local banner image is shown instead, added to the same container that
        // already holds the MaxAdView. It replaces the one a previous failure added.
        View bannerView = LayoutInflater.from(owner.context).inflate(R.layout.item_custom_banner_layout, null);
        Intrinsics.checkNotNullExpressionValue(bannerView, "from(mContext).inflate(R\u2026stom_banner_layout, null)");
        ImageView img = bannerView.findViewById(R.id.imageContainer);
        // nextInt(7) returns 0 to 6, so each of the seven drawables has an equal chance; for
        // example, 3 selects banner4.
        Random rnd = new Random();
        int[] images = {R.drawable.banner1, R.drawable.banner2, R.drawable.banner3, R.drawable.banner4, R.drawable.banner5, R.drawable.banner6, R.drawable.banner7};
        int randomImage = rnd.nextInt(images.length);

        img.setImageResource(images[randomImage]);
        RelativeLayout container = owner.container;
        // This throws if the owner has no container, that is, if the callback fires before
        // loadBanner stored one.
        Intrinsics.checkNotNull(container);
        // The previous fallback is removed before the new one is added, so repeated failures leave
        // at most one fallback image in the container.
        container.removeView(this.fallbackBanner);
        this.fallbackBanner = bannerView;
        container.addView(bannerView);
        // A tap on the fallback image is handled by a BackClickListener built around the owning
        // BannerAd.
        img.setOnClickListener(new BackClickListener(
                owner));
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e(this.owner.logTag, "onAdLoaded: ");
    }

    public BannerAdListener(BannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }
}

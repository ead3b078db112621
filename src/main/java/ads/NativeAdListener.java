/*
 * Handles load results for a NativeAd. On success it destroys any earlier ad through the owner's
 * loader, records the new ad and makes its view the container's only child. On failure it hides
 * the container's first child and appends a randomly chosen local image; a tap on that image goes
 * to a BackClickListener.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import listeners.BackClickListener;

import com.callavan.myanmarcalender2022.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdListener extends MaxNativeAdListener {
    public final NativeAd owner;

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(maxError, "maxError");
        super.onNativeAdLoadFailed(adUnitId, maxError);
        this.owner.container.getChildAt(0).setVisibility(View.VISIBLE);
        Log.e("Native", Intrinsics.stringPlus("onNativeAdLoadFailed: ", maxError.getCode()));
        View nativeAdView = owner.inflater.inflate(R.layout.item_custom_native_layout, null);
        ImageView img = nativeAdView.findViewById(R.id.imageContainer);
        // Assumes the container already has a child at index 0; otherwise getChildAt returns null
        // and this call throws.
        owner.container.getChildAt(0).setVisibility(View.GONE);
        Random rnd = new Random();
        int[] images = {R.drawable.native1, R.drawable.native2, R.drawable.native3, R.drawable.native4, R.drawable.native5, R.drawable.native6, R.drawable.native7, R.drawable.native8};
        // nextInt(8) returns 0 to 7, one index for each drawable; for example, 7 picks native8.
        int randomImage = rnd.nextInt(images.length);
        img.setImageResource(images[randomImage]);
        // The image is appended after the existing children, and no earlier fallback is removed
        // first.
        owner.container.addView(nativeAdView);
        img.setOnClickListener(new BackClickListener(owner));
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxNativeAdView, "maxNativeAdView");
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        super.onNativeAdLoaded(maxNativeAdView, maxAd);
        // Clean up any previously loaded native ad.
        if (this.owner.nativeAd != null) {
            // The earlier ad's resources are released before its reference is overwritten, because
            // after that nothing would point to it.
            this.owner.loader.destroy(this.owner.nativeAd);
        }
        // Save ad for cleanup.
        this.owner.nativeAd = maxAd;

        // Add ad view to view.
        this.owner.container.removeAllViews();
        // The container was emptied just before, so the ad view becomes its only child and
        // replaces any placeholder or fallback image.
        this.owner.container.addView(maxNativeAdView);
    }

    public NativeAdListener(NativeAd nativeAd) {
        super();
        this.owner = nativeAd;
    }

    @Override
    public void onNativeAdClicked(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        super.onNativeAdClicked(maxAd);
    }

}

/*
 * Loads one AppLovin MAX native ad into a caller-supplied container. It renders the ad through a
 * layout whose view ids are bound to the ad's title, body, advertiser, icon, media, options and
 * call-to-action. The inflater, container, loader and current ad stored here are what
 * NativeAdListener uses to show the ad, put in a fallback image or destroy the earlier ad.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.callavan.myanmarcalender2022.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

public final class NativeAd {
    public LayoutInflater inflater;
    public Context context;
    public RelativeLayout container;

    public MaxNativeAdLoader loader;

    /**
     * The most recently loaded ad, kept so the listener can destroy it when a newer one arrives;
     * it is null before the first successful load.
     */
    public MaxAd nativeAd;

    public final void load(Context context, LayoutInflater inflater, RelativeLayout container, String fragment) {
        this.context = context;
        this.inflater = inflater;
        this.container = container;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        String nativeAdUnitId = AppConfig.instance.nativeAdUnitId;
        // The context must be an Activity, because it is cast to one both here and for the ad
        // view.
        loader = new MaxNativeAdLoader(nativeAdUnitId, (Activity) this.context);
        loader.setNativeAdListener(new NativeAdListener(this));

        // Load the Native Ad
        int layoutResId = R.layout.item_layout;
        // Each id must exist in item_layout, because the binder maps the SDK's ad assets onto
        // those views.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layoutResId)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        // The ad view is built before loading and passed to loadAd; on success the listener
        // receives it filled in and puts it in the container.
        loader.loadAd(new MaxNativeAdView(binder, (Activity) this.context));
    }

}

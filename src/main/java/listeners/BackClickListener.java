package listeners;

import android.content.Context;
import android.view.View;

import ads.AppConfig;
import ads.BannerAd;
import ads.NativeAd;
import ads.UrlOpener;

/** A tap on a house ("backup") banner or native ad: opens AppConfig.instance.url. */
public final class BackClickListener implements View.OnClickListener {
    public final Context context;

    public BackClickListener(BannerAd owner) {
        this.context = owner.context;
    }

    public BackClickListener(NativeAd owner) {
        this.context = owner.context;
    }

    @Override
    public void onClick(View view) {
        UrlOpener.openUrl(context, AppConfig.instance.url);
    }
}

/*
 * Holds app-wide settings in one mutable shared object: the banner, interstitial and native ad
 * unit ids read by the ad loaders, plus a URL and lists of content items, categories, themes and
 * fonts.
 */
package ads;

import java.util.ArrayList;

import model.CategoryItem;
import model.FontItem;
import model.MainDataItem;
import model.MonthItem;

public final class AppConfig {
    public static final AppConfig empty = null;

    public int count;
    public boolean enabled;
    public String bannerAdUnitId = "";
    public String interstitialAdUnitId = "";
    public String nativeAdUnitId = "";

    /**
     * Shared instance that BannerAd and NativeAd read their ad unit ids from; every string starts
     * empty and every list starts empty.
     */
    public static AppConfig instance = new AppConfig();
    public String url = "";
    public ArrayList<MainDataItem> items = new ArrayList<MainDataItem>();
    public ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();
    public ArrayList<MonthItem> themes = new ArrayList<MonthItem>();
    public ArrayList<FontItem> fonts = new ArrayList<FontItem>();

}

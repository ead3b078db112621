/*
 * Turns a successful response string into AppConfig.instance values and model lists, then moves on
 * from the splash. Every list goes through list(), and each item is built with defaults 0. All its
 * strings are therefore kept and viewType stays 0, so every parsed entry is a plain row.
 */
package b2;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.callavan.myanmarcalender2022.activity.MainActivity;
import com.callavan.myanmarcalender2022.activity.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.function.Function;

import ads.AppConfig;
import model.CategoryItem;
import model.FontItem;
import model.MainDataItem;
import model.MonthItem;

/**
 * Takes the main data JSON (keys are AppConfig's field names, list entries are keyed by the model
 * field names), fills AppConfig.instance, then opens MainActivity and finishes the splash.
 */
public final class ResponseListener implements Response.Listener<String> {
    public final SplashActivity activity;

    public ResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        AppConfig config = AppConfig.instance;
        try {
            JSONObject json = new JSONObject(response);
            // The opt getters do not throw on a missing key: count falls back to 0, enabled to
            // false, and a missing string key gets optString's default.
            config.count = json.optInt("count");
            config.enabled = json.optBoolean("enabled");
            config.bannerAdUnitId = json.optString("bannerAdUnitId");
            config.interstitialAdUnitId = json.optString("interstitialAdUnitId");
            config.nativeAdUnitId = json.optString("nativeAdUnitId");
            config.url = json.optString("url");
            // Each of the four lists replaces the earlier one. A missing or non-array key gives an
            // empty list and does not keep the old one.
            config.items = list(json, "items", o -> new MainDataItem(o.optString("title"),
                    o.optString("url"), o.optString("image"), o.optString("subtitle"), 0));
            config.categories = list(json, "categories", o -> new CategoryItem(o.optString("title"),
                    o.optString("subtitle"), o.optString("image"), o.optString("body"), o.optString("ideal"), 0));
            config.themes = list(json, "themes", o -> new MonthItem(o.optString("title"),
                    o.optString("imageUrl"), o.optString("thumbnail"), 0));
            config.fonts = list(json, "fonts", o -> new FontItem(o.optString("title"),
                    o.optString("imgSrc"), o.optString("body"), o.optString("imgThumb"), 0));
        } catch (JSONException e) {
            // Thrown by the JSONObject constructor on unparsable text, or by list() when an array
            // entry is not an object. Fields set before that point keep their new values.
            Log.e("ResponseListener", "main data is not valid JSON: " + e.getMessage());
            return;
        }
        // Reached only after every field is set, so MainActivity sees the new data.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    private static <T> ArrayList<T> list(JSONObject json, String key, Function<JSONObject, T> item) throws JSONException {
        ArrayList<T> list = new ArrayList<>();
        // optJSONArray gives null for a missing key, and the loop's null check then returns the
        // empty list.
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(item.apply(array.getJSONObject(i)));
        }
        return list;
    }
}

/*
 * Logs the message the Audience Network SDK reports once its initialization finishes.
 */
package ads;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class SdkInitListener implements AudienceNetworkAds.InitListener {

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d("zzz", result.getMessage());
    }
}

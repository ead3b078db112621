/*
 * Checks the fallback path for each ad kind. The banner container, the exit dialog's native
 * container and a start-list ad row are each polled until a house ad image appears. Tapping that
 * image must start a view of HOUSE_AD.
 */
package com.callavan.myanmarcalender2022;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.callavan.myanmarcalender2022.activity.MainActivity;
import com.callavan.myanmarcalender2022.activity.StartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** With no ad service here the AppLovin loads fail and the house ads show in their place. */
public class AdsTest extends AppTest {
    /**
     * The link both tests expect a house ad tap to open.
     */
    static final Uri HOUSE_AD = Uri.parse("https://example.com/house-ad");

    @Test
    public void failedBannerShowsAHouseBannerThatOpensTheHouseLink() throws Exception {
        MainActivity home = home();
        ViewGroup banner = home.findViewById(R.id.bannerAdContainer);
        // The house banner appears only after the ad load fails, so the wait allows a long limit
        // of 20000.
        assertTrue(Pump.until(() -> banner.findViewById(R.id.imageContainer) != null, 20000));
        ImageView house = banner.findViewById(R.id.imageContainer);
        assertNotNull(house.getDrawable());
        house.performClick();
        assertEquals(HOUSE_AD, shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void failedNativeAdsHideThePlaceholderAndShowAHouseAd() throws Exception {
        MainActivity home = home();
        // Back on the home screen opens the exit dialog, which holds a native ad container.
        home.onBackPressed();
        ViewGroup container = ShadowDialog.getLatestDialog().findViewById(R.id.nativeAdContainer);
        assertTrue(Pump.until(() -> container.findViewById(R.id.imageContainer) != null, 20000));
        // The first child is the placeholder that the house ad replaces, and it must end up
        // hidden.
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());
        ImageView house = container.findViewById(R.id.imageContainer);
        assertNotNull(house.getDrawable());
        house.performClick();
        assertEquals(HOUSE_AD, shadowOf(home).getNextStartedActivity().getData());

        // Position 2 of the start list is an ad slot, so its row carries the same native fallback
        // as the dialog.
        RecyclerView list = open(StartActivity.class, null).findViewById(R.id.rcvMainListContainer);
        Pump.until(() -> list.findViewHolderForAdapterPosition(2) != null, 5000);
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(Pump.until(() -> row.findViewById(R.id.imageContainer) != null, 20000));
        assertEquals(View.GONE, row.getChildAt(0).getVisibility());
    }
}

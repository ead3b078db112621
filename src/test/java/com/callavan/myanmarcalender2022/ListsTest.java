/*
 * Checks the list and detail screens against the served data: which screen and extras each row tap
 * starts, where ad slots fall, the tap-counted house interstitial, and what each detail screen
 * shows. Most tests call home() first so AppConfig holds the served data. Detail screens are then
 * opened with the intent the row tap produced.
 */
package com.callavan.myanmarcalender2022;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callavan.myanmarcalender2022.activity.MonthDetailActivity;
import com.callavan.myanmarcalender2022.activity.MonthListActivity;
import com.callavan.myanmarcalender2022.activity.StartActivity;
import com.callavan.myanmarcalender2022.activity.TourismActivity;
import com.callavan.myanmarcalender2022.activity.TourismDetailActivity;
import com.callavan.myanmarcalender2022.activity.WebActivity;
import com.callavan.myanmarcalender2022.activity.ZodiacActivity;
import com.callavan.myanmarcalender2022.activity.ZodiacDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AppConfig;
import model.MainDataItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListsTest extends AppTest {
    static final String IMG = "http://127.0.0.1:8765/img/";

    /** Taps the list's row at position and returns the screen it starts (null if none). */
    static Intent tapRow(Activity screen, int listId, int position) throws InterruptedException {
        RecyclerView list = screen.findViewById(listId);
        // Scrolling first makes the list lay out a holder for an off-screen position, and the wait
        // covers that layout.
        list.scrollToPosition(position);
        Pump.until(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void startListRoutesEachKindOfItem() throws Exception {
        home();
        // Raised after home() so the tap-counted house interstitial takes none of the six taps
        // below.
        AppConfig.instance.count = 100;
        StartActivity start = open(StartActivity.class, null);
        RecyclerView list = start.findViewById(R.id.rcvMainListContainer);
        // Seven positions: six rows from the served items plus the ad slot at 2, which is why the
        // taps below skip 2.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(2));
        Intent holiday = tapRow(start, R.id.rcvMainListContainer, 0);
        assertEquals(MonthDetailActivity.class.getName(), screenOf(holiday));
        assertEquals(IMG + "holiday.png", holiday.getStringExtra("img_url"));
        assertEquals(IMG + "uposatha.png", tapRow(start, R.id.rcvMainListContainer, 1).getStringExtra("img_url"));
        // Rows 3 to 6 each route to a different screen: the month list, zodiac, tourism, and a web
        // page carrying its link.
        assertEquals(MonthListActivity.class.getName(), screenOf(tapRow(start, R.id.rcvMainListContainer, 3)));
        assertEquals(ZodiacActivity.class.getName(), screenOf(tapRow(start, R.id.rcvMainListContainer, 4)));
        assertEquals(TourismActivity.class.getName(), screenOf(tapRow(start, R.id.rcvMainListContainer, 5)));
        Intent web = tapRow(start, R.id.rcvMainListContainer, 6);
        assertEquals(WebActivity.class.getName(), screenOf(web));
        assertEquals("https://example.com/calendar-notes", web.getStringExtra("link"));
    }

    @Test
    public void adSlotsComeAtTwoAndAfterEverySixItems() {
        ArrayList<MainDataItem> items = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // defaults 12 is 4 + 8, bits 2 and 3, which nulls image and subtitle and keeps title
            // and url.
            items.add(new MainDataItem("Item " + i, "month", null, null, 12));
        }
        // Set directly, without home(), so the start list is built from exactly these 20 items.
        AppConfig.instance.items = items;
        RecyclerView.Adapter<?> adapter = ((RecyclerView) open(StartActivity.class, null)
                .findViewById(R.id.rcvMainListContainer)).getAdapter();
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == 1) {
                slots.add(i);
            }
        }
        // 20 items plus 3 ads. The first slot at 2 follows two items, then one follows each run of
        // six (3-8 then 9, 10-15 then 16). The last six, 17-22, get no trailing slot.
        assertEquals(23, adapter.getItemCount());
        assertEquals(Arrays.asList(2, 9, 16), slots);
        // The slots go into the adapter's list only, and AppConfig's list keeps its 20 items.
        assertEquals(20, AppConfig.instance.items.size());
    }

    @Test
    public void everyCountthTapShowsTheHouseInterstitialFirst() throws Exception {
        home();
        StartActivity start = open(StartActivity.class, null);
        // With the served count the first two taps go straight through.
        assertNotNull(tapRow(start, R.id.rcvMainListContainer, 0));
        assertNotNull(tapRow(start, R.id.rcvMainListContainer, 1));
        // The third tap, on row 3, starts nothing and shows the house overlay instead.
        assertNull(tapRow(start, R.id.rcvMainListContainer, 3));
        assertEquals(View.VISIBLE, start.interstitialLayout.getVisibility());
        start.findViewById(R.id.ivClose).performClick();
        assertEquals(View.GONE, start.interstitialLayout.getVisibility());
        // Close hides the overlay and continues to row 3's screen, the month list.
        assertEquals(MonthListActivity.class.getName(), screenOf(shadowOf(start).getNextStartedActivity()));
        // The next tap starts its screen again, so the count starts over after the overlay.
        assertNotNull(tapRow(start, R.id.rcvMainListContainer, 0));
    }

    @Test
    public void monthListOpensTheMonthImage() throws Exception {
        home();
        MonthListActivity months = open(MonthListActivity.class, null);
        // The month list also has its ad slot at position 2.
        assertEquals(1, ((RecyclerView) months.findViewById(R.id.rcvMonthListContainer)).getAdapter().getItemViewType(2));
        Intent january = tapRow(months, R.id.rcvMonthListContainer, 0);
        assertEquals(IMG + "month1.png", january.getStringExtra("img_url"));
        MonthDetailActivity detail = open(MonthDetailActivity.class, january);
        // loadingView hides once the image load ends, and the drawable shows the image arrived.
        assertTrue(Pump.until(() -> detail.loadingView.getVisibility() == View.GONE, 10000));
        assertNotNull(detail.monthImage.getDrawable());

        // putExtra changes the same intent to an image that is not served, and the loading view
        // must still hide when the load fails.
        MonthDetailActivity missing = open(MonthDetailActivity.class, january.putExtra("img_url", IMG + "none.png"));
        assertTrue(Pump.until(() -> missing.loadingView.getVisibility() == View.GONE, 10000));
    }

    @Test
    public void zodiacOpensTheSignWithItsBodyInTheWebView() throws Exception {
        home();
        Intent aries = tapRow(open(ZodiacActivity.class, null), R.id.rcvZodiacListContainer, 0);
        ZodiacDetailActivity detail = open(ZodiacDetailActivity.class, aries);
        // The sign's title shows both in the toolbar's nav_title and in zodiacTitle.
        assertEquals("Aries", ((TextView) detail.findViewById(R.id.nav_title)).getText().toString());
        assertEquals("Aries", detail.zodiacTitle.getText().toString());
        assertEquals("http://127.0.0.1:8765/zodiac/aries.html", shadowOf(detail.webView).getLastLoadedUrl());
        assertTrue(Pump.until(() -> detail.zodiacImage.getDrawable() != null, 10000));
    }

    @Test
    public void tourismDetailHidesIdealWhenEmpty() throws Exception {
        home();
        TourismActivity tourism = open(TourismActivity.class, null);
        // Row 0 is Bagan, which has an ideal season, so the ideal text and the sample view show.
        TourismDetailActivity bagan = open(TourismDetailActivity.class, tapRow(tourism, R.id.rcvTourismListContainer, 0));
        assertEquals("Mandalay Region", bagan.tourismSubTitle.getText().toString());
        assertEquals("Plain of temples by the Irrawaddy.", bagan.tourismBody.getText().toString());
        assertEquals("November to February", bagan.tourismIdeal.getText().toString());
        assertEquals(View.VISIBLE, bagan.tourismSample.getVisibility());
        assertTrue(Pump.until(() -> bagan.tourismImage.getDrawable() != null, 10000));

        TourismDetailActivity inle = open(TourismDetailActivity.class, tapRow(tourism, R.id.rcvTourismListContainer, 1));
        assertEquals("Inle Lake", inle.tourismTitle.getText().toString());
        // Inle Lake's ideal is empty in the served data, so both the ideal text and the sample
        // view are gone.
        assertEquals(View.GONE, inle.tourismIdeal.getVisibility());
        assertEquals(View.GONE, inle.tourismSample.getVisibility());
    }

    @Test
    public void webPageLoadsTheLinkAndHidesTheSpinnerWhenFinished() {
        String link = "https://example.com/calendar-notes";
        // Opened directly with only the link extra; no data load is needed.
        WebActivity web = open(WebActivity.class, new Intent().putExtra("link", link));
        assertEquals(link, shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.spinKitView.getVisibility());
        // Robolectric's WebView does not run page callbacks, so the test calls onPageFinished
        // itself to hide the spinner.
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, link);
        assertEquals(View.GONE, web.spinKitView.getVisibility());
    }

    @Test
    public void backArrowsCloseTheirScreens() {
        for (Class<? extends Activity> screen : Arrays.asList(StartActivity.class, MonthListActivity.class,
                ZodiacActivity.class, TourismActivity.class, ZodiacDetailActivity.class, TourismDetailActivity.class)) {
            // Each screen, detail screens included, is opened with no intent, and its back arrow
            // must still finish it.
            Activity activity = open(screen, null);
            ((ImageView) activity.findViewById(R.id.ivBack)).performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}

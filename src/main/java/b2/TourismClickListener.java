/*
 * Ties a tourism screen's overlay taps to OverlayClickListener, continuing to openTourismDetail
 * after action 1 or 2.
 */
package b2;

import com.callavan.myanmarcalender2022.activity.TourismActivity;

import listener.OverlayClickListener;

public final class TourismClickListener extends OverlayClickListener {
    public TourismClickListener(TourismActivity screen, int action) {
        // The lambda reads interstitialLayout only when tapped, so the field may be set later.
        super(screen, action, () -> screen.interstitialLayout, screen::openTourismDetail);
    }
}

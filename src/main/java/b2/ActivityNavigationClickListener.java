/*
 * Gives StartActivity the shared overlay taps, reading its interstitialLayout at tap time and
 * continuing with openNextScreen.
 */
package b2;

import com.callavan.myanmarcalender2022.activity.StartActivity;

import listener.OverlayClickListener;

public final class ActivityNavigationClickListener extends OverlayClickListener {
    public ActivityNavigationClickListener(StartActivity screen, int action) {
        super(screen, action, () -> screen.interstitialLayout, screen::openNextScreen);
    }
}

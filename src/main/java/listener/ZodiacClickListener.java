/*
 * Gives ZodiacActivity the shared overlay taps, continuing to openDetailScreen and hiding its
 * interstitialLayout on close.
 */
package listener;

import com.callavan.myanmarcalender2022.activity.ZodiacActivity;

public final class ZodiacClickListener extends OverlayClickListener {
    public ZodiacClickListener(ZodiacActivity screen, int action) {
        super(screen, action, () -> screen.interstitialLayout, screen::openDetailScreen);
    }
}

/*
 * Gives MonthListActivity the shared overlay taps, continuing to openMonthDetail and hiding its
 * interstitialLayout on close.
 */
package listener;

import com.callavan.myanmarcalender2022.activity.MonthListActivity;

public final class MonthClickListener extends OverlayClickListener {
    public MonthClickListener(MonthListActivity screen, int action) {
        super(screen, action, () -> screen.interstitialLayout, screen::openMonthDetail);
    }
}

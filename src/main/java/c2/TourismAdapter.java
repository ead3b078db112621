/*
 * Feeds tourism places to RowAdapter, giving it each item's viewType, title and image readers and
 * forwarding the action callback to the listener.
 */
package c2;

import android.content.Context;

import java.util.ArrayList;

import adapter.RowAdapter;
import model.CategoryItem;

public final class TourismAdapter extends RowAdapter<CategoryItem> {
    public TourismAdapter(Context context, ArrayList<CategoryItem> items, TourismAdActionListener listener) {
        super(context, items, item -> item.viewType, item -> item.title, item -> item.image, listener::performActionAfterAd);
    }

    /**
     * The implementer receives the CategoryItem that RowAdapter hands to the callback.
     */
    public interface TourismAdActionListener {
        void performActionAfterAd(CategoryItem item);
    }
}

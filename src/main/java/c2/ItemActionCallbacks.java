/*
 * Feeds start-list entries to RowAdapter, giving it each entry's viewType, title and image readers
 * and forwarding the action callback to the listener.
 */
package c2;

import android.content.Context;

import java.util.ArrayList;

import adapter.RowAdapter;
import model.MainDataItem;

public final class ItemActionCallbacks extends RowAdapter<MainDataItem> {
    public ItemActionCallbacks(Context context, ArrayList<MainDataItem> items, AdActionListener listener) {
        super(context, items, item -> item.viewType, item -> item.title, item -> item.image, listener::performActionAfterAd);
    }

    /**
     * The implementer receives the MainDataItem that RowAdapter hands to the callback.
     */
    public interface AdActionListener {
        void performActionAfterAd(MainDataItem item);
    }
}

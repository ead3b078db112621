/*
 * Shows FontItem rows through RowAdapter: viewType picks a row or an ad slot, title and imgThumb
 * fill the row, and a tap goes to onItemClicked.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

import model.FontItem;

public final class ZodiacListAdapter extends RowAdapter<FontItem> {
    public ZodiacListAdapter(Context context, ArrayList<FontItem> items, ZodiacItemClickListener listener) {
        super(context, items, item -> item.viewType, item -> item.title, item -> item.imgThumb, listener::onItemClicked);
    }

    public interface ZodiacItemClickListener {
        void onItemClicked(FontItem item);
    }
}

/*
 * Shows MonthItem rows through RowAdapter: type picks a row or an ad slot, title and thumbnail
 * fill the row, and a row tap goes to the listener's performActionAfterAd.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

import model.MonthItem;

public final class MonthAdapter extends RowAdapter<MonthItem> {
    public MonthAdapter(Context context, ArrayList<MonthItem> items, AdActionListener listener) {
        super(context, items, item -> item.type, item -> item.title, item -> item.thumbnail, listener::performActionAfterAd);
    }

    public interface AdActionListener {
        void performActionAfterAd(MonthItem item);
    }
}

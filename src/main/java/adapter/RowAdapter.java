/*
 * Drives a RecyclerView from the caller's item list through accessor functions that a subclass
 * passes in. getItemViewType asks the viewType function, onCreateViewHolder picks the layout by
 * that type, and onBindViewHolder fills only plain rows. Ad holders get their content once, when
 * they are created, and binding leaves them untouched.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.callavan.myanmarcalender2022.R;

import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import ads.NativeAd;

/**
 * The list screens' adapter: an item of view type 0 is a row with its image and title that hands
 * a tap to onItemTapped; view type 1 is an ad slot that loads a NativeAd into its container.
 * The subclasses say where an item keeps these.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Kept by reference, not copied, so the adapter shows whatever the caller's list holds.
     */
    public final ArrayList<T> items;
    public final ToIntFunction<T> viewType;
    public final Function<T, String> title;
    public final Function<T, String> image;
    public final Consumer<T> onItemTapped;

    public RowAdapter(Context context, ArrayList<T> items, ToIntFunction<T> viewType, Function<T, String> title,
                      Function<T, String> image, Consumer<T> onItemTapped) {
        this.context = context;
        this.items = items;
        this.viewType = viewType;
        this.title = title;
        this.image = image;
        this.onItemTapped = onItemTapped;
    }

    public int getListSize() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType.applyAsInt(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any type other than 1, not just 0, gets the list row layout.
        View view = inflater.inflate(viewType == 1 ? R.layout.item_native_ad_row : R.layout.item_list_row, parent, false);
        if (viewType == 1) {
            // Each new ad holder starts its own NativeAd load here. Bind returns early for ads, so
            // a recycled ad holder keeps the ad it loaded.
            new NativeAd().load(context, inflater, (RelativeLayout) view, "");
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        // Checks the item's type with the same function getItemViewType uses, so a type-1 item
        // here sits in a holder made with the ad layout.
        if (viewType.applyAsInt(item) == 1) {
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(title.apply(item));
        Glide.with(context).load(image.apply(item)).into((ImageView) holder.itemView.findViewById(R.id.ivThumb));
        // The listener captures this item, and rebinding the holder to another position replaces
        // the listener.
        holder.itemView.setOnClickListener(view -> onItemTapped.accept(item));
    }
}

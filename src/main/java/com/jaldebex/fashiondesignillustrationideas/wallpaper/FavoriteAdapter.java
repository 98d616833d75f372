/*
 * Binds a list of Wallpaper objects to RecyclerView rows that show a title and a Glide-loaded
 * thumbnail, with preview, share and favorite actions. getFilter narrows the rows by a
 * case-insensitive substring match on getName(); it replaces items and leaves allItems as the full
 * list. Each bind checks MainActivityJaldebex.favoriteUrls to set the row's heart icon and
 * isFavorite flag. The favorite button opens the dialog of FavoriteToggleClickListener, whose Yes
 * listener changes the shared favorites and this holder's state.
 */
package com.jaldebex.fashiondesignillustrationideas.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.jaldebex.fashiondesignillustrationideas.GlideApp;
import com.jaldebex.fashiondesignillustrationideas.MainActivityJaldebex;
import com.jaldebex.fashiondesignillustrationideas.Preview;
import com.jaldebex.fashiondesignillustrationideas.R;
import com.jaldebex.fashiondesignillustrationideas.func.Wallpaper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * The list currently shown: getItemCount, binding and every click handler index into it, and
     * publishResults replaces it.
     */
    public List<Wallpaper> items = new ArrayList<>();
    /**
     * Unfiltered source for the filter, which reads it but never changes it.
     */
    public List<Wallpaper> allItems = new ArrayList<>();
    /**
     * Overwritten on each bind, so it holds only the most recently bound row; the click handlers
     * look items up by position instead.
     */
    Wallpaper selectedItem;

    private LayoutInflater inflater;
    Context context;

    public FavoriteAdapter(Context context, List<Wallpaper> data) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        // Both fields refer to the caller's list itself, not a copy, so they are the same list
        // until a filter result replaces items.
        this.items = data;
        this.allItems = data;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String value = charSequence.toString();
                List<Wallpaper> result;
                // An empty query gives back allItems itself, so clearing the search restores the
                // full list.
                if (value.isEmpty()) result = allItems;
                else {
                    List<Wallpaper> filteredList = new ArrayList<>();
                    for (Wallpaper item : allItems) {
                        // Example: the query "Red" becomes "red" and matches names "red dress" and
                        // "RED", but not "blue".
                        if (item.getName().toLowerCase().contains(value.toLowerCase()))
                            filteredList.add(item);
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                // This runs on the filter thread, so items is left for publishResults to set on the
                // main thread together with notifyDataSetChanged.
                filterResults.values = result;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread after performFiltering. notifyDataSetChanged rebinds
                // every row, so later positions refer to the filtered list.
                items = (ArrayList<Wallpaper>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_view_wallpaper, parent, false);

        FavoriteWallpaperHolder favoriteWallpaperHolder = new FavoriteWallpaperHolder(view);
        return favoriteWallpaperHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final FavoriteWallpaperHolder holder = (FavoriteWallpaperHolder) viewHolder;

        selectedItem = items.get(position);
        holder.titleView.setText(selectedItem.title);

        // Glide shows ic_empty while loading and ic_error if the load fails. DiskCacheStrategy.ALL
        // keeps both the source and the transformed image on disk.
        GlideApp.with(context)
                .load(selectedItem.imageUrl)
                .error(R.drawable.ic_error)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_empty)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean first) {

                        // Returning false from both callbacks lets Glide still put the error
                        // drawable or the loaded image into the target itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean first) {

                        return false;
                    }
                })
                .into(holder.thumbView);
        holder.thumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wallpaper reaches Preview through its static currentWallpaper field, not
                // through the intent. It is looked up by the bind-time position when the tap
                // happens.
                Preview.currentWallpaper = items.get(position);
                Intent intent = new Intent(context, Preview.class);
                context.startActivity(intent);
            }
        });

        // A holder is reused for other rows, so the flag and icon are reset on every bind. Any
        // exception here is ignored and leaves the previous icon.
        try {
            if (MainActivityJaldebex.favoriteUrls.contains(items.get(position).imageUrl)) {
                holder.isFavorite = true;
                holder.favoriteButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_true));
            } else {
                holder.isFavorite = false;
                holder.favoriteButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_false));
            }
        } catch (Exception e) {
        }

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text is the app name, a space, the title, a newline and the
                // description, offered through the system chooser.
                String shareBody = context.getString(R.string.app_name) + " " + items.get(position).title + "\n" + items.get(position).description;
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                context.startActivity(Intent.createChooser(sharingIntent, "Share wallpaper via:"));
            }
        });

        // A new listener is made on every bind with this holder and position; its dialog reads and
        // updates holder.isFavorite.
        holder.favoriteButton.setOnClickListener(new FavoriteToggleClickListener(this, holder, position));
    }

    /**
     * Views of one item_view_wallpaper row, looked up once when the row is inflated.
     */
    class FavoriteWallpaperHolder extends RecyclerView.ViewHolder {

        ImageView thumbView, favoriteButton, shareButton;
        TextView hintView, titleView;
        ProgressBar progressBar;

        /**
         * Whether this row's wallpaper is currently a favorite. It is set on bind, flipped by
         * ConfirmToggleListener, and decides both the dialog text and which branch runs.
         */
        boolean isFavorite = false;

        public FavoriteWallpaperHolder(View itemView) {
            super(itemView);

            thumbView = itemView.findViewById(R.id.wallpaperThumb);
            favoriteButton = itemView.findViewById(R.id.wallpaperFavorite);
            shareButton = itemView.findViewById(R.id.wallpaperShare);
            titleView = itemView.findViewById(R.id.wallpaperTitle);
            hintView = itemView.findViewById(R.id.txt_hint);
        }
    }

}

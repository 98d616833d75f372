/*
 * Binds Wallpaper objects to the same item_view_wallpaper rows as FavoriteAdapter, but with no
 * filtering, and the favorite button shows a delete icon. Each row loads its thumbnail with Glide
 * and opens Preview when the thumbnail is tapped. It shares the title and description as plain
 * text. The delete button opens the remove dialog of FavoriteRemoveClickListener.
 * ConfirmRemoveListener then uses this adapter's items and context with the bound position to
 * update the shared favorites.
 */
package com.jaldebex.fashiondesignillustrationideas.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jaldebex.fashiondesignillustrationideas.Preview;
import com.jaldebex.fashiondesignillustrationideas.R;
import com.jaldebex.fashiondesignillustrationideas.func.Wallpaper;

import java.util.Collections;
import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, but the constructor always replaces it with the caller's list,
     * which is used directly, not copied.
     */
    List<Wallpaper> items = Collections.emptyList();
    Wallpaper selectedItem;

    private LayoutInflater inflater;
    Context context;

    public WallpaperAdapter(Context context, List<Wallpaper> data) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_view_wallpaper, parent, false);
        WallpaperHolder wallpaperHolder = new WallpaperHolder(view);
        return wallpaperHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final WallpaperHolder holder = (WallpaperHolder) viewHolder;

        // Overwritten on each bind; it only supplies the title and image URL below.
        selectedItem = items.get(position);
        holder.titleView.setText(selectedItem.title);
        // ic_empty shows while loading and ic_error if the load fails. Both listener callbacks
        // return false, so Glide still applies these drawables and the loaded image itself.
        GlideApp.with(context)
                .load(selectedItem.imageUrl)
                .error(R.drawable.ic_error)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_empty)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean first) {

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
                // Uses the bind-time position, so the tap opens whatever is at that index of items
                // when clicked. The wallpaper reaches Preview through a static field.
                Preview.currentWallpaper = items.get(position);
                Intent intent = new Intent(context, Preview.class);
                context.startActivity(intent);
            }
        });

        try {
            // Every row shows the delete icon because this button always opens the remove dialog.
            // Any exception here is ignored.
            holder.favoriteButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_delete));
        } catch (Exception e) {
        }

        // The remove listener gets only the adapter and position. No holder is needed, because
        // removal refreshes the fragment lists instead of changing this row's icon.
        holder.favoriteButton.setOnClickListener(new FavoriteRemoveClickListener(this, position));

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text is the app name, a space, the title, a newline, then the
                // description.
                String shareBody = context.getString(R.string.app_name) + " " + items.get(position).title + "\n" + items.get(position).description;
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                context.startActivity(Intent.createChooser(sharingIntent, "Share wallpaper via:"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the same views as FavoriteWallpaperHolder. isFavorite is never read or written by this
     * adapter or by the remove listeners.
     */
    class WallpaperHolder extends RecyclerView.ViewHolder {

        ImageView shareButton, thumbView, favoriteButton;
        TextView hintView, titleView;
        ProgressBar progressBar;

        boolean isFavorite = false;

        public WallpaperHolder(View itemView) {
            super(itemView);

            shareButton = itemView.findViewById(R.id.wallpaperShare);
            thumbView = itemView.findViewById(R.id.wallpaperThumb);
            favoriteButton = itemView.findViewById(R.id.wallpaperFavorite);
            titleView = itemView.findViewById(R.id.wallpaperTitle);
            hintView = itemView.findViewById(R.id.txt_hint);
        }
    }

}

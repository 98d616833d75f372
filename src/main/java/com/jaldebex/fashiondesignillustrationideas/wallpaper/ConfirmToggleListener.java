/*
 * Handles the "Yes" button of the add-or-remove favorite dialog for rows in FavoriteAdapter. For a
 * favorite it removes the wallpaper from both shared collections; otherwise it adds it. In both
 * cases it refreshes FavoritesFragment, swaps the heart icon and updates holder.isFavorite. Last,
 * it saves favoriteUrls as JSON under "favorites" and shows a toast.
 */
package com.jaldebex.fashiondesignillustrationideas.wallpaper;

import android.content.DialogInterface;
import android.widget.Toast;

import com.jaldebex.fashiondesignillustrationideas.FavoritesFragment;
import com.jaldebex.fashiondesignillustrationideas.MainActivityJaldebex;
import com.jaldebex.fashiondesignillustrationideas.R;

class ConfirmToggleListener implements DialogInterface.OnClickListener {
    final FavoriteToggleClickListener listener;

    ConfirmToggleListener(FavoriteToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // holder.isFavorite was set at bind time or by an earlier toggle, and it chooses the
        // branch. That matches the question FavoriteToggleClickListener showed in the dialog.
        if (listener.holder.isFavorite) {
            MainActivityJaldebex.favoriteUrls.remove(listener.adapter.items.get(listener.position).imageUrl);
            MainActivityJaldebex.favoriteWallpapers.remove(listener.adapter.items.get(listener.position));

            FavoritesFragment.refreshList(listener.adapter.context);
            listener.holder.favoriteButton.setImageDrawable(listener.adapter.context.getResources().getDrawable(R.drawable.ic_favorite_false));
            listener.holder.isFavorite = false;
        } else {
            MainActivityJaldebex.favoriteUrls.add(listener.adapter.items.get(listener.position).imageUrl);
            MainActivityJaldebex.favoriteWallpapers.add(listener.adapter.items.get(listener.position));
            // In the add branch only, any exception from the refresh is swallowed, so the icon
            // change, flag update and save still run.
            try {
                FavoritesFragment.refreshList(listener.adapter.context);
            } catch (Exception e) {
            }
            listener.holder.favoriteButton.setImageDrawable(listener.adapter.context.getResources().getDrawable(R.drawable.ic_favorite_true));
            listener.holder.isFavorite = true;
        }
        String json = MainActivityJaldebex.jsonConverter.toJson(MainActivityJaldebex.favoriteUrls);
        MainActivityJaldebex.preferencesEditor.putString("favorites", json);
        MainActivityJaldebex.preferencesEditor.commit();
        Toast.makeText(listener.adapter.context, "Operation done Successfully", Toast.LENGTH_SHORT).show();
    }
}

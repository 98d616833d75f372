/*
 * Handles the "Yes" button of the remove-from-favorite dialog. It drops the wallpaper at the
 * stored row position from both shared favorite collections in MainActivityJaldebex. It then
 * refreshes the WallpapersFragment and FavoritesFragment lists, saves the URL collection as JSON
 * under the "favorites" preference key and shows a toast.
 */
package com.jaldebex.fashiondesignillustrationideas.wallpaper;

import android.content.DialogInterface;
import android.widget.Toast;

import com.jaldebex.fashiondesignillustrationideas.FavoritesFragment;
import com.jaldebex.fashiondesignillustrationideas.MainActivityJaldebex;
import com.jaldebex.fashiondesignillustrationideas.WallpapersFragment;

class ConfirmRemoveListener implements DialogInterface.OnClickListener {
    final FavoriteRemoveClickListener listener;

    ConfirmRemoveListener(FavoriteRemoveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both lookups use the position captured when the row was bound, not the row's position at
        // click time.
        MainActivityJaldebex.favoriteUrls.remove(listener.adapter.items.get(listener.position).imageUrl);
        MainActivityJaldebex.favoriteWallpapers.remove(listener.adapter.items.get(listener.position));
        WallpapersFragment.refreshList(listener.adapter.context);
        FavoritesFragment.refreshList(listener.adapter.context);
        // Only favoriteUrls is serialized and stored; favoriteWallpapers is kept in memory only by
        // this code.
        String json = MainActivityJaldebex.jsonConverter.toJson(MainActivityJaldebex.favoriteUrls);
        MainActivityJaldebex.preferencesEditor.putString("favorites", json);
        MainActivityJaldebex.preferencesEditor.commit();
        Toast.makeText(listener.adapter.context, "Operation done Successfully", Toast.LENGTH_SHORT).show();
    }
}

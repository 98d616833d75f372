/*
 * Shows MainActivityJaldebex.favoriteWallpapers in a RecyclerView that is the whole layout of this
 * fragment. refreshList replaces the adapter with a new one over that shared list.
 */
package com.jaldebex.fashiondesignillustrationideas;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldebex.fashiondesignillustrationideas.wallpaper.WallpaperAdapter;

/**
 * The favorite wallpapers, each with its delete button.
 */
public class FavoritesFragment extends Fragment {
    /**
     * Static so that refreshList can be called without a fragment instance. It holds the list of
     * the most recently created fragment and is null until onViewCreated runs.
     */
    static RecyclerView list;

    public FavoritesFragment() {
        super(R.layout.fragment_favorites);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The root view of the layout is the RecyclerView itself.
        list = (RecyclerView) view;
        refreshList(requireActivity());
    }

    public static void refreshList(Context context) {
        list.setAdapter(new WallpaperAdapter(context, MainActivityJaldebex.favoriteWallpapers));
    }
}

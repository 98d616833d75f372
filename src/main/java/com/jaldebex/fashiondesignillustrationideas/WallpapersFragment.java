/*
 * Lists MainActivityJaldebex.wallpapers through a FavoriteAdapter and sends every edit of the
 * search field to that adapter's filter. refreshList installs a new adapter over the full shared
 * catalogue list.
 */
package com.jaldebex.fashiondesignillustrationideas;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldebex.fashiondesignillustrationideas.wallpaper.FavoriteAdapter;

/**
 * All wallpapers, with the search field above them that filters the list by name.
 */
public class WallpapersFragment extends Fragment {
    /**
     * The list of the most recently created fragment. It is static so that refreshList can be
     * called from elsewhere, and it is null before onViewCreated.
     */
    static RecyclerView list;

    public WallpapersFragment() {
        super(R.layout.fragment_wallpapers);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        list = view.findViewById(R.id.wallpapersList);
        // The adapter must exist before the watcher is added, because onTextChanged casts
        // list.getAdapter().
        refreshList(requireActivity());
        EditText search = view.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The adapter is looked up on every change, so filtering always goes to whichever
            // adapter refreshList installed last. Clearing the field also filters, with an empty
            // query.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((FavoriteAdapter) list.getAdapter()).getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static void refreshList(Context context) {
        list.setAdapter(new FavoriteAdapter(context, MainActivityJaldebex.wallpapers));
    }
}

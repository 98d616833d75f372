/*
 * Click handler for the heart button on a FavoriteAdapter row. It builds a confirmation dialog
 * from the text_dialog layout that cannot be cancelled. It passes itself to the No and Yes
 * listeners, which read its adapter, holder and position.
 */
package com.jaldebex.fashiondesignillustrationideas.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaldebex.fashiondesignillustrationideas.R;

class FavoriteToggleClickListener implements View.OnClickListener {
    /**
     * Kept so ConfirmToggleListener can change this row's icon and isFavorite flag directly.
     */
    final FavoriteAdapter.FavoriteWallpaperHolder holder;
    final FavoriteAdapter adapter;
    final int position;

    FavoriteToggleClickListener(FavoriteAdapter adapter, FavoriteAdapter.FavoriteWallpaperHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.text_dialog, null);
        TextView messageDelete = layout.findViewById(R.id.messageDelete);
        // The question follows holder.isFavorite at click time, the same flag
        // ConfirmToggleListener checks to pick its branch.
        messageDelete.setText(holder.isFavorite ? "Remove from favorite?" : "Add to favorite?");
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Confirmation");
        builder.setIcon(R.drawable.ic_confirm);
        builder.setView(layout);
        builder.setCancelable(false);
        builder.setNegativeButton("No", new CancelToggleDialogListener(this));
        builder.setPositiveButton("Yes", new ConfirmToggleListener(this));
        builder.create().show();
    }
}

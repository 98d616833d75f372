/*
 * Click handler for the delete button on a WallpaperAdapter row. It shows a confirmation dialog
 * asking "Remove from favorite?" that cannot be cancelled. It passes itself to both button
 * listeners, so ConfirmRemoveListener can read the adapter and the row position captured here.
 */
package com.jaldebex.fashiondesignillustrationideas.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaldebex.fashiondesignillustrationideas.R;

class FavoriteRemoveClickListener implements View.OnClickListener {
    final WallpaperAdapter adapter;
    final int position;

    FavoriteRemoveClickListener(WallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The text_dialog view is inflated with no parent because it goes into the dialog, not
        // into the row.
        LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.text_dialog, null);
        TextView messageDelete = layout.findViewById(R.id.messageDelete);
        messageDelete.setText("Remove from favorite?");
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setIcon(R.drawable.ic_confirm);
        builder.setTitle("Confirmation");
        builder.setView(layout);
        // Back and outside taps do not close the dialog; only No or Yes ends it.
        builder.setCancelable(false);
        builder.setNegativeButton("No", new CancelDialogListener(this));
        builder.setPositiveButton("Yes", new ConfirmRemoveListener(this));
        builder.create().show();
    }
}

/*
 * Handles the "No" button of the add-or-remove favorite dialog; onClick changes nothing, so the
 * row's icon and isFavorite flag stay as they were.
 */
package com.jaldebex.fashiondesignillustrationideas.wallpaper;

import android.content.DialogInterface;

class CancelToggleDialogListener implements DialogInterface.OnClickListener {
    final FavoriteToggleClickListener listener;

    CancelToggleDialogListener(FavoriteToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

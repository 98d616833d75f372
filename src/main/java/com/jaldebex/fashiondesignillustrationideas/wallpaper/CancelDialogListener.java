/*
 * Handles the "No" button of the remove-from-favorite dialog; onClick leaves favorites unchanged,
 * and the AlertDialog closes itself after the click.
 */
package com.jaldebex.fashiondesignillustrationideas.wallpaper;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final FavoriteRemoveClickListener listener;

    CancelDialogListener(FavoriteRemoveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

/*
 * Dismisses the dialog when its button is pressed; the button index is ignored.
 */
package com.seltatra.hider.vault.core;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

/*
 * Click listener that forwards a click to the owning PinDialog's cancel callback, and does nothing
 * when that callback is null.
 */
package com.seltatra.hider.vault.calculator;

import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {

    private PinDialog dialog;

    DialogCancelClickListener(PinDialog pinDialog) {
        this.dialog = pinDialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.cancelCallback != null) {
            dialog.cancelCallback.onCancel();
        }
    }
}

/*
 * Click listener that, when the PIN dialog has a confirm callback, saves the fingerprint checkbox
 * state and then runs that callback.
 */
package com.seltatra.hider.vault.calculator;

import android.view.View;

import com.seltatra.hider.vault.core.FingerprintSettings;

final class DialogConfirmClickListener implements View.OnClickListener {

    private PinDialog dialog;

    DialogConfirmClickListener(PinDialog pinDialog) {
        this.dialog = pinDialog;
    }

    @Override
    public final void onClick(final View v) {
        if (dialog.confirmCallback != null) {

            // Saved before onConfirm so the callback already sees the new setting; with no
            // callback the checkbox state is not saved at all.
            FingerprintSettings.setUseFingerprint(
                    dialog.getContext(), dialog.fingerprintCheckBox.isChecked());

            dialog.confirmCallback.onConfirm();
        }
    }
}

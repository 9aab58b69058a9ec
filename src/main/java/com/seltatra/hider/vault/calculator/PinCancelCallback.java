/*
 * Cancel action for the PIN confirmation dialog: empties the PIN field so a new PIN can be typed,
 * then closes the dialog.
 */
package com.seltatra.hider.vault.calculator;

final class PinCancelCallback implements DialogCancelCallback {

    private SetPinActivity activity;

    PinCancelCallback(SetPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        activity.pinInput.getEditableText().clear();
        activity.pinDialog.dismiss();
    }
}

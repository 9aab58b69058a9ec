/*
 * Watches the PIN setup field and, each time it holds exactly four characters, shows a
 * confirmation dialog. The dialog uses the PIN as its message and has confirm and cancel actions.
 */
package com.seltatra.hider.vault.calculator;

import android.text.Editable;
import android.text.TextWatcher;

import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

final class PinTextWatcher implements TextWatcher {

    private SetPinActivity activity;
    
    PinTextWatcher(SetPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable != null && editable.length() == 4) {
            // The PIN is captured as a String now, so later edits to the field do not change what
            // PinConfirmCallback saves.
            final String pin = editable.toString();
            // A dialog that is still showing is dismissed before it is replaced, so only one
            // confirmation is open at a time.
            if (activity.pinDialog != null && activity.pinDialog.isShowing()) {
                activity.pinDialog.dismiss();
            }

            // Stored on the activity because PinCancelCallback and PinConfirmCallback dismiss the
            // dialog through that field.
            activity.pinDialog = new PinDialog(activity);
            activity.pinDialog.setTitle(activity.getResources()
                    .getString(R.string.set_pincode_complete_dialog_title_text));
            activity.pinDialog.setMessage(pin);
            activity.pinDialog.setPositiveButton(activity.getResources()
                    .getString(R.string.set_pincode_dialog_confirm_text), new PinConfirmCallback(activity, pin));
            activity.pinDialog.setNegativeButton(activity.getResources()
                    .getString(R.string.set_pincode_dialog_cancel_text), new PinCancelCallback(activity));
            activity.pinDialog.show();
        }
    }

}

package com.seltatra.hider.vault.core;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog button that dismisses the dialog first and then asks for a PIN reset with standAlone
 * true.
 */
final class ResetPinClickListener implements DialogInterface.OnClickListener {

    private VaultController controller;
    private Activity activity;

    ResetPinClickListener(VaultController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        controller.promptReset(activity, true);
    }
}

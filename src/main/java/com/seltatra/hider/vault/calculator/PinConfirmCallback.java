/*
 * Confirm action for the PIN setup dialog. It saves the chosen PIN, switches to the secondary task
 * when a switcher is set, and notifies the vault callback. It then closes both the setup screen
 * and the dialog.
 */
package com.seltatra.hider.vault.calculator;

import com.seltatra.hider.vault.core.PinStore;
import com.gaia.ngallery.vault.Bootstrap;

final class PinConfirmCallback implements DialogConfirmCallback {

    private SetPinActivity activity;
    private String pin;

    PinConfirmCallback(SetPinActivity activity, String pin) {
        this.activity = activity;
        this.pin = pin;
    }

    @Override
    public final void onConfirm() {
        PinStore.getInstance(activity).savePin(activity, pin);

        if (Bootstrap.taskSwitcher != null) {
            Bootstrap.taskSwitcher.switchToSecondary(activity);
        }

        Bootstrap.vaultCallback.onDismissed(activity);

        // terminate PIN SetUp
        activity.finish();
        activity.pinDialog.dismiss();
    }
}

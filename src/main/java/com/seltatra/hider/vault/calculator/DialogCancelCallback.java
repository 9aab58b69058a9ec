/*
 * Callback that DialogCancelClickListener runs when the PIN dialog is cancelled.
 */
package com.seltatra.hider.vault.calculator;

public interface DialogCancelCallback {

    void onCancel();
}

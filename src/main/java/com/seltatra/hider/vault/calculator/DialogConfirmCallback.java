/*
 * Callback that DialogConfirmClickListener runs when the PIN dialog is confirmed.
 */
package com.seltatra.hider.vault.calculator;

public interface DialogConfirmCallback {

    void onConfirm();
}

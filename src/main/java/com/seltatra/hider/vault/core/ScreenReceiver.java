/*
 * Passes every broadcast it gets to the vault's onScreenStateChanged. The intent's action is never
 * read, so the registration alone decides which broadcasts arrive.
 */
package com.seltatra.hider.vault.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by VaultBase.setup; each broadcast lets the vault check the screen state.
 */
final class ScreenReceiver extends BroadcastReceiver {
    private final VaultBase vault;

    ScreenReceiver(VaultBase vault) {
        this.vault = vault;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        vault.onScreenStateChanged(context);
    }
}

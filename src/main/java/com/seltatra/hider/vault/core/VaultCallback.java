/*
 * Carries the three outcomes of a PIN prompt, which ProtectionHelper forwards after updating the
 * verification flag.
 */
package com.seltatra.hider.vault.core;

import android.content.Context;

public interface VaultCallback {
    void onVerified(Context context);

    void onDismissed(Context context);

    void onReset(Context context);
}

/*
 * Lists the vault operations. VaultBase implements setup, task descriptions, the entry check and
 * screen-state handling, and leaves the decoy-mode test, disabling and PIN reset to subclasses.
 */
package com.seltatra.hider.vault.core;

import android.app.Activity;
import android.content.Context;

public interface VaultController {
    void setup(Context context, VaultCallback vaultCallback);

    void updateTaskDescriptions(Context context);

    boolean isDecoyMode(Context context);

    /**
     * In VaultBase this returns false when the activity has to wait for PIN entry.
     */
    boolean tryEnter(Activity activity);

    void disableVault(Activity activity);

    void promptReset(Activity activity, boolean standAlone);

    void onScreenStateChanged(Context context);
}

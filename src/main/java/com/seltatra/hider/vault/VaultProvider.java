/*
 * Lazily creates one shared VaultController, always a CalculatorVaultModule, using double-checked
 * locking.
 */
package com.seltatra.hider.vault;

import com.seltatra.hider.vault.calculator.CalculatorVaultModule;
import com.seltatra.hider.vault.core.VaultController;

public class VaultProvider {
    /**
     * Marked volatile, so a thread that reads a non-null value also sees the fully built object.
     */
    private static volatile VaultController instance;

    public static VaultController getInstance() {
        // The unlocked check avoids locking once the instance exists; the second check inside the
        // lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (VaultProvider.class) {
                if (instance == null) {
                    instance = new CalculatorVaultModule();
                }
            }
        }
        return  instance;
    }
}

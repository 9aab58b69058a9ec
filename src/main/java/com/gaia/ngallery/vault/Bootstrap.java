/*
 * Two mutable static fields with no initial value: they stay null until assigned, and
 * Calculator.vaultUnlock and AppTest.setPin call vaultCallback directly.
 */
package com.gaia.ngallery.vault;

import com.seltatra.hider.vault.core.TaskSwitcher;
import com.seltatra.hider.vault.core.VaultCallback;

/**
 * The vault's shared callback and task switcher, set by CalculatorVaultModule.
 */
public final class Bootstrap {
    public static VaultCallback vaultCallback;
    public static TaskSwitcher taskSwitcher;
}

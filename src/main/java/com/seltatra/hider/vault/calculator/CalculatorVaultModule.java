/*
 * Connects the calculator-based vault to the shared vault hooks. PIN entry opens the calculator
 * screen, a reset opens the PIN setup screen, and disabling clears the stored PIN. The callback
 * and task switcher live in static fields of Bootstrap, so setVaultCallback must be called before
 * disableVault uses the callback.
 */
package com.seltatra.hider.vault.calculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gaia.ngallery.vault.Bootstrap;
import com.seltatra.hider.vault.core.PinStore;
import com.seltatra.hider.vault.core.TaskSwitcher;
import com.seltatra.hider.vault.core.VaultBase;
import com.seltatra.hider.vault.core.VaultCallback;

public final class CalculatorVaultModule extends VaultBase {

    @Override
    public final void promptPinEntry(final Context context) {
        context.startActivity(new Intent(context, Calculator.class));
    }

    @Override
    public final void promptReset(final Activity context, final boolean standAlone) {
        Intent intent = new Intent(context, SetPinActivity.class);
        // SetPinActivity reads this boolean under the same key and treats a missing value as
        // false.
        intent.putExtra("extra_key_reset", standAlone);
        context.startActivity(intent);
    }

    @Override
    public final void disableVault(final Activity context) {
        PinStore.getInstance(context).clearPin(context);
        Bootstrap.vaultCallback.onReset(context);
        // The switch is skipped when no task switcher was set.
        if (Bootstrap.taskSwitcher != null) {
            Bootstrap.taskSwitcher.switchToPrimary(context);
        }
    }

    @Override
    public final boolean isDecoyMode(final Context context) {
        // Reports true whenever a PIN is stored.
        return PinStore.getInstance(context).hasPin();
    }

    @Override
    public final void setVaultCallback(final VaultCallback callback) {
        Bootstrap.vaultCallback = callback;
    }

    @Override
    public final void setTaskSwitcher(final TaskSwitcher taskSwitcher) {
        Bootstrap.taskSwitcher = taskSwitcher;
    }
}

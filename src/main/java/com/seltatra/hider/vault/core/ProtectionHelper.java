/*
 * Wraps the app's VaultCallback so that each result also sets or clears the verification flag on a
 * VaultBase. VaultBase.setup installs this wrapper through setVaultCallback. Two static helpers
 * sit alongside it. One shows a dialog for disabling the vault or resetting the PIN. The other
 * enables one of two launcher components and disables the other, depending on decoy mode.
 */
package com.seltatra.hider.vault.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

public final class ProtectionHelper implements VaultCallback {
    /**
     * Its package-private passVerified field is written directly by onVerified.
     */
    private VaultBase guard;
    private VaultCallback callback;

    ProtectionHelper(VaultBase guard, VaultCallback callback) {
        this.guard = guard;
        this.callback = callback;
    }

    @Override
    public final void onDismissed(Context context) {
        // Cleared before forwarding, so the wrapped callback already sees the vault as unverified.
        guard.clearPassVerified();
        callback.onDismissed(context);
    }

    @Override
    public final void onReset(Context context) {
        // A reset also drops verification, so the next tryEnter in decoy mode prompts again.
        guard.clearPassVerified();
        callback.onReset(context);
    }

    @Override
    public final void onVerified(Context context) {
        // Set before the wrapped callback runs, so a tryEnter made from inside onVerified already
        // passes.
        guard.passVerified = true;
        callback.onVerified(context);
    }

    /**
     * The negative button disables the vault, the neutral button asks for a PIN reset with
     * standAlone true, and the positive button only closes the dialog. fakePackageName fills the
     * format argument of the message.
     */
    public static void showProtectionDialog(Activity activity, VaultController vaultController, String fakePackageName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // 0 means the dialog shows no icon.
        builder.setIcon(0);
        builder.setTitle(activity.getString(R.string.dialog_protection_header));
        builder.setMessage(activity.getString(R.string.dialog_protection_mesg_text, fakePackageName));
        builder.setNegativeButton(R.string.dialog_protection_disable, new DisableClickListener(vaultController, activity));
        builder.setNeutralButton(R.string.dialog_protection_reset_pin, new ResetPinClickListener(vaultController, activity));
        builder.setPositiveButton(R.string.dialog_protection_cancel, new CancelClickListener());
        builder.create().show();
    }

    public static void switchComponentState(Context context, VaultController vaultController, String launchActivity, String systemActivity) {
        PackageManager packageManager = context.getPackageManager();
        // Both components are built against the application context's package, so the class names
        // passed in are resolved inside this app.
        ComponentName realLauncher = new ComponentName(context.getApplicationContext(), launchActivity);
        ComponentName systemLauncher = new ComponentName(context.getApplicationContext(), systemActivity);
        // In decoy mode the real launcher is disabled and the system one enabled; otherwise the
        // reverse. Each branch disables one component before enabling the other. DONT_KILL_APP
        // keeps the running process alive through the change.
        if (vaultController.isDecoyMode(context)) {
            packageManager.setComponentEnabledSetting(realLauncher, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(systemLauncher, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } else {
            packageManager.setComponentEnabledSetting(systemLauncher, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(realLauncher, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }
}

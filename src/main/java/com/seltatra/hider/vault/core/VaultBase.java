/*
 * Tracks whether the PIN has been verified and decides whether an activity may open. setup
 * registers a broadcast receiver and wraps the app callback in ProtectionHelper, which sets or
 * clears passVerified. tryEnter blocks entry in decoy mode until the flag is set, and
 * onScreenStateChanged clears the flag when the screen goes off. Subclasses supply the PIN prompt,
 * the decoy-mode test and the remaining controller methods, and they receive the wrapped callback
 * and the task switcher.
 */
package com.seltatra.hider.vault.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;

import com.seltatra.commons.util.BitmapUtils;
import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

public abstract class VaultBase implements VaultController {
    /**
     * Package-private so ProtectionHelper can set it; while it is false, the next tryEnter in
     * decoy mode shows the PIN prompt.
     */
    boolean passVerified = false;
    private TaskSwitcher taskSwitcher;
    private ScreenReceiver receiver;

    @Override
    public final void setup(Context context, VaultCallback vaultCallback) {
        // Registered for ACTION_CLOSE_SYSTEM_DIALOGS broadcasts, with this controller passed to
        // the receiver.
        receiver = new ScreenReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(receiver, filter);
        // Subclasses get the wrapper, not the raw callback, so every result goes through the flag
        // updates first.
        setVaultCallback(new ProtectionHelper(this, vaultCallback));
    }

    @Override
    public final void updateTaskDescriptions(Context context) {
        // TaskDescription needs API 21; below that no switcher is created and tryEnter skips the
        // refresh.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String name = context.getString(R.string.app_name);
            Bitmap icon = BitmapUtils.drawableToBitmap(ContextCompat.getDrawable(context, R.mipmap.ic_launcher));
            ActivityManager.TaskDescription taskDescription0 = new ActivityManager.TaskDescription(name, icon);

            String name1 = context.getString(R.string.app_name_out);
            Bitmap icon1 = BitmapUtils.drawableToBitmap(ContextCompat.getDrawable(context, R.mipmap.ic_vault));
            ActivityManager.TaskDescription taskDescription1 = new ActivityManager.TaskDescription(name1, icon1);

            // Decoy mode starts on slot 1, the app_name_out label with the vault icon; otherwise
            // slot 0 is used, with app_name and the launcher icon.
            int defIndex = isDecoyMode(context) ? 1 : 0;
            taskSwitcher = new TaskSwitcher(taskDescription0, taskDescription1, defIndex);
            setTaskSwitcher(taskSwitcher);
        }
    }

    @Override
    public final boolean tryEnter(Activity activity) {
        boolean ok = true;
        // Example: in decoy mode with passVerified false, the PIN prompt is shown and false is
        // returned; outside decoy mode, or once verified, the result is true.
        if (!passVerified && isDecoyMode(activity)) {
            promptPinEntry(activity);
            ok = false;
        }
        // The task description is reapplied whether or not entry was allowed.
        if (taskSwitcher != null) {
            taskSwitcher.refreshTaskDescription(activity);
        }
        return ok;
    }

    public final void clearPassVerified() {
        passVerified = false;
    }

    @Override
    public final void onScreenStateChanged(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive replaces isScreenOn from API 20; only a screen-off state clears
        // verification, so turning the screen on never grants access.
        boolean isScreenOn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? powerManager.isInteractive() : powerManager.isScreenOn();
        if (!isScreenOn) {
            passVerified = false;
        }
    }

    protected abstract void promptPinEntry(Context context);

    protected abstract void setVaultCallback(VaultCallback vaultCallback);

    protected abstract void setTaskSwitcher(TaskSwitcher taskSwitcher);
}

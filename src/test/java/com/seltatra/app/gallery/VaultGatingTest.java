/*
 * Checks how a set PIN gates the gallery. MainActivity hands off to the calculator until
 * com.gaia.ngallery.vault.Bootstrap.vaultCallback reports verification, and the task label shown
 * in recent apps changes with the mode. A screen-off broadcast drops the verification, and the
 * launcher switches between the gallery and calculator entries. Each test drives the app through
 * VaultProvider and that callback, then reads the results back through Robolectric shadows and the
 * package manager.
 */
package com.seltatra.app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.PowerManager;

import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

import com.seltatra.hider.vault.VaultProvider;
import com.seltatra.hider.vault.calculator.Calculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VaultGatingTest extends AppTest {

    /**
     * Reads Activity's private mTaskDescription field by reflection, which holds the value last
     * passed to setTaskDescription; it depends on that framework field name.
     */
    private String taskLabel(MainActivity activity) {
        return ReflectionHelpers.<ActivityManager.TaskDescription>getField(activity, "mTaskDescription").getLabel();
    }

    @Test
    public void unverifiedGalleryOpensCalculatorUntilVerified() {
        // With a PIN set, a freshly created MainActivity must finish at once and start the
        // calculator instead of showing the gallery.
        setPin("1234");
        MainActivity locked = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(locked.isFinishing());
        Intent next = shadowOf(locked).getNextStartedActivity();
        assertEquals(Calculator.class.getName(), next.getComponent().getClassName());

        // onVerified starts MainActivity from the application context, so the intent is taken from
        // the application's shadow rather than from the finished activity.
        com.gaia.ngallery.vault.Bootstrap.vaultCallback.onVerified(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The gallery is rebuilt with the very intent onVerified sent, so whatever that intent
        // carries counts towards letting it stay open; it must neither finish nor start another
        // activity.
        MainActivity open = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        assertFalse(open.isFinishing());
        assertNull(shadowOf(open).getNextStartedActivity());
    }

    @Test
    public void recentAppsNameFollowsTheMode() {
        // Without a PIN the label is the normal app name; updateTaskDescriptions runs before the
        // activity is built so the current mode is applied.
        VaultProvider.getInstance().updateTaskDescriptions(app);
        assertEquals(app.getString(R.string.app_name),
                taskLabel(Robolectric.buildActivity(MainActivity.class).setup().get()));
        // updateTaskDescriptions runs again after setPin, and after verification the label becomes
        // the app_name_out string instead.
        setPin("1234");
        VaultProvider.getInstance().updateTaskDescriptions(app);
        com.gaia.ngallery.vault.Bootstrap.vaultCallback.onVerified(app);
        assertEquals(app.getString(R.string.app_name_out),
                taskLabel(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void screenOffClearsVerification() {
        setPin("1234");
        com.gaia.ngallery.vault.Bootstrap.vaultCallback.onVerified(app);
        // The verified gallery is built and then paused, as when the user leaves it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause();

        // a broadcast with the screen on keeps the verification
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        // sendBroadcast delivers on the main looper, so it must be idled for the receiver to run
        // before resume is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.resume().get().isFinishing());

        controller.pause();
        // Only the power state differs between the two halves: the same
        // ACTION_CLOSE_SYSTEM_DIALOGS broadcast, sent while the device is not interactive, clears
        // the verification.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        shadowOf(Looper.getMainLooper()).idle();
        // Once verification is cleared, resuming the gallery makes it finish and redirect again.
        assertTrue(controller.resume().get().isFinishing());
    }

    @Test
    public void launcherShowsOnlyTheCalculatorWhileAPinIsSet() {
        PackageManager pm = app.getPackageManager();
        // In each state checked here one of these two launcher components is enabled and the other
        // disabled.
        ComponentName gallery = new ComponentName(app, GalleryApplication.GALLERY_LAUNCHER);
        ComponentName calculator = new ComponentName(app, GalleryApplication.CALCULATOR_LAUNCHER);

        setPin("1234");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(gallery));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(calculator));

        // The activity is built but not set up, so onCreate and the PIN redirect never run;
        // disableVault only needs the Activity instance.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        VaultProvider.getInstance().disableVault(activity);
        // Disabling the vault turns decoy mode off and swaps the launcher back: gallery enabled,
        // calculator disabled.
        assertFalse(VaultProvider.getInstance().isDecoyMode(app));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(gallery));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(calculator));
    }
}

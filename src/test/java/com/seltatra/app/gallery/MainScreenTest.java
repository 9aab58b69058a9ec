/*
 * Robolectric tests of the gallery's main screen. They cover the tip and rate prompt driven by the
 * launch count, the lock and fingerprint menu items, the contact and cloud items, and the double
 * back press. The small helpers start the activity and click menu items and dialog buttons, and
 * they idle the main looper afterwards so posted dialogs, tips and clicks have run before the
 * assertions.
 */
package com.seltatra.app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.gaia.ngallery.ui.CloudSettingActivity;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.seltatra.commons.prefs.PrefsGuard;
import com.seltatra.commons.prefs.PrefsStore;
import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;
import com.seltatra.hider.vault.VaultProvider;
import com.seltatra.hider.vault.calculator.SetPinActivity;
import com.seltatra.hider.vault.core.FingerprintSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    private MainActivity start() {
        // setup takes the activity through create, start, resume and visible; the idle then runs
        // anything it posted, such as the tip or the rate prompt.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent click(MainActivity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        // The next started intent, or null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void press(AlertDialog dialog, int button) {
        // Idling after the click lets the dialog's posted handling and dismissal finish before the
        // caller checks.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean showsTip(View view) {
        if (view instanceof TapTargetView) {
            return true;
        }
        // The loop test fails at once for a view that is not a ViewGroup, so leaves end the
        // search; otherwise the children are searched depth-first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsTip(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firstStartShowsTitleMenuAndTheTipButNoRatePrompt() {
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertNotNull(activity.findViewById(R.id.action_lock_switch));
        // A first start shows the tap-target tip instead of the rate prompt.
        assertTrue(showsTip(activity.getWindow().getDecorView()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void ratePromptComesOnceFromTheSecondStartAndRateUsAnyTime() {
        // One extra count makes this the second start.
        PrefsGuard.countLaunch(app);
        MainActivity activity = start();
        assertFalse(showsTip(activity.getWindow().getDecorView()));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The automatic prompt has already recorded itself as shown.
        assertTrue(PrefsStore.isRatePromptShown(app));
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Reset so that the next null check sees only dialogs from the third start.
        ShadowAlertDialog.reset();
        PrefsGuard.countLaunch(app);
        activity = start();
        // Third start: the prompt was already shown, so no automatic one appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        click(activity, R.id.action_rate_us);
        // The menu's rate item shows the dialog even after the automatic prompt.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void lockSwitchSetsAPinOrShowsTheProtectionDialog() {
        MainActivity activity = start();
        Intent setPin = click(activity, R.id.action_lock_switch);
        assertEquals(SetPinActivity.class.getName(), setPin.getComponent().getClassName());
        // The default is true, so false means the extra was present and false: a fresh PIN, not a
        // reset.
        assertFalse(setPin.getBooleanExtra("extra_key_reset", true));

        setPin("1234");
        click(activity, R.id.action_lock_switch);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        // Here the default is false, so only a present true passes: the neutral button resets the
        // PIN.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("extra_key_reset", false));

        click(activity, R.id.action_lock_switch);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // The positive button turns decoy mode on.
        assertTrue(VaultProvider.getInstance().isDecoyMode(app));

        click(activity, R.id.action_lock_switch);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        // The negative button turns it off again.
        assertFalse(VaultProvider.getInstance().isDecoyMode(app));
    }

    @Test
    public void fingerprintItemShowsInDecoyModeOnAFingerprintDeviceAndToggles() {
        MainActivity activity = start();
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.action_use_fingerprint);
        // Hidden on a device without fingerprint hardware.
        assertFalse(item.isVisible());

        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        // Hardware and one enrolled finger are still not enough without a PIN, so the item stays
        // hidden.
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        activity.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.action_use_fingerprint).isVisible());

        setPin("1234");
        // Cleared before inflating again, so findItem returns an item from this inflation.
        menu.clear();
        activity.onCreateOptionsMenu(menu);
        item = menu.findItem(R.id.action_use_fingerprint);
        // Visible once a PIN is set on a device with an enrolled finger.
        assertTrue(item.isVisible());
        // Checked, since freshVault turned the setting on.
        assertTrue(item.isChecked());
        activity.onOptionsItemSelected(item);
        // Selecting the item toggles both the check mark and the stored setting.
        assertFalse(item.isChecked());
        assertFalse(FingerprintSettings.isUseFingerprint(app));
    }

    @Test
    public void contactAndCloudItemsStartTheirScreens() {
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.url_contact_us_whatsapp),
                click(activity, R.id.action_contact_us_whatsapp).getDataString());
        // The key is checked at the end of the URI, after a percent-encoded "k=".
        assertTrue(click(activity, R.id.action_contact_us_qq).getDataString()
                .endsWith("k%3D" + activity.getString(R.string.key_contact_us_qq)));
        Intent cloud = click(activity, R.id.action_cloud_setting);
        assertEquals(CloudSettingActivity.class.getName(), cloud.getComponent().getClassName());
    }

    @Test
    public void backPressShowsTheHintForOneSecond() {
        MainActivity activity = start();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.hint_double_backpress), ShadowToast.getTextOfLatestToast());
        // a second press within the second would exit the process; after it the hint comes again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.onBackPressed();
        // Two hints in total, and the activity keeps running.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }
}

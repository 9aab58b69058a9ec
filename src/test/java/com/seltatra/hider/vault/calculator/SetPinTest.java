/*
 * Covers the PIN setup screen. typePin opens SetPinActivity and keys in digits with one
 * correction; no dialog appears at two digits, and at four the confirm dialog shows the PIN. The
 * tests then confirm or cancel that dialog and check what PinStore, FingerprintSettings,
 * VaultProvider and the launcher entries hold afterwards. A last test checks PassWordInputView's
 * dot animation and draws the view in each InputStyle.
 */
package com.seltatra.hider.vault.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.TextView;

import com.seltatra.app.gallery.AppTest;
import com.seltatra.app.gallery.GalleryApplication;
import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;
import com.seltatra.hider.vault.VaultProvider;
import com.seltatra.hider.vault.core.FingerprintSettings;
import com.seltatra.hider.vault.core.PinStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SetPinTest extends AppTest {

    /**
     * press reads this field, so it must be built before any key is pressed.
     */
    private SetPinActivity activity;

    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private PinDialog typePin() {
        activity = Robolectric.buildActivity(SetPinActivity.class).setup().get();
        // 1, 2, 3 and then delete leave 12, which must not open the dialog yet.
        press(R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.del);
        assertNull(ShadowDialog.getLatestDialog());
        press(R.id.digit_3, R.id.digit_4);
        // Typing 3 and 4 completes 1234, and the dialog shows that PIN as its message for
        // confirmation.
        PinDialog dialog = (PinDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1234", ((TextView) dialog.findViewById(R.id.pin_dialog_message)).getText().toString());
        return dialog;
    }

    @Test
    public void confirmStoresThePinAndTheFingerprintChoice() {
        PinDialog dialog = typePin();
        // The fingerprint box starts checked; unticking it before confirm shows that the user's
        // choice, not the default, is what gets saved.
        assertTrue(dialog.fingerprintCheckBox.isChecked());
        dialog.fingerprintCheckBox.setChecked(false);
        dialog.findViewById(R.id.pin_dialog_confirm).performClick();

        // Confirm stores the PIN, enters decoy mode, saves fingerprint as off and enables the
        // calculator launcher; then both the activity and the dialog close.
        assertTrue(VaultProvider.getInstance().isDecoyMode(app));
        assertTrue(PinStore.getInstance(app).checkPin("1234"));
        assertFalse(FingerprintSettings.isUseFingerprint(app));
        // the callback switched the launcher entry
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, GalleryApplication.CALCULATOR_LAUNCHER)));
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelEmptiesTheInputAndDeleteStopsAtEmpty() {
        PinDialog dialog = typePin();
        // Cancel saves nothing: the dialog closes, the input is emptied and decoy mode stays off.
        dialog.findViewById(R.id.pin_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", activity.pinInput.getText().toString());
        assertFalse(VaultProvider.getInstance().isDecoyMode(app));
        // Delete on the emptied input leaves it empty rather than failing.
        press(R.id.del);
        assertEquals("", activity.pinInput.getText().toString());
    }

    @Test
    public void pinInputDrawsEachStyleAndAnimatesItsDots() {
        activity = Robolectric.buildActivity(SetPinActivity.class).setup().get();
        PassWordInputView view = activity.pinInput;
        // The new dot starts at scale 0; after 300 ms of looper time it is at 1, so the animation
        // takes no longer than that.
        press(R.id.digit_7);
        assertEquals(0f, view.dotScale, 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1f, view.dotScale, 0f);
        // setup has laid the view out, so its size is non-zero; createBitmap would throw on 0.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        // The styles are only drawn, not compared: the test passes as long as none of the four
        // drawing paths throws.
        for (int style : new int[] {InputStyle.GRID, InputStyle.UNDERLINE, InputStyle.BOX, InputStyle.PARALLELLINE}) {
            view.setStyle(style);
            view.draw(canvas);
        }
    }
}

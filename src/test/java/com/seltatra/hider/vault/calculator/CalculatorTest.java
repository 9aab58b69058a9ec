/*
 * Drives the calculator activity through its buttons. It covers live results and equals, the error
 * texts, the Enter key, and vault unlocking: typing the stored PIN or a recognised fingerprint
 * finishes the calculator and opens the gallery. press clicks views by id and then advances the
 * main looper by one second, so work the clicks posted has run before anything is asserted.
 */
package com.seltatra.hider.vault.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.seltatra.app.gallery.AppTest;
import com.seltatra.app.gallery.MainActivity;
import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest extends AppTest {

    /**
     * Set by open() and read by press, formula and result, so open must run first in every test.
     */
    private Calculator calculator;

    private Calculator open() {
        calculator = Robolectric.buildActivity(Calculator.class).setup().get();
        return calculator;
    }

    private void press(int... ids) {
        for (int id : ids) {
            calculator.findViewById(id).performClick();
        }
        // Advancing the looper by one second after all the clicks runs any work they posted,
        // including delayed work due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private ShadowFingerprintManager fingerprintDevice() {
        ShadowFingerprintManager manager = Shadow.extract(app.getSystemService(FingerprintManager.class));
        // Detected hardware plus one enrolled fingerprint make the shadowed manager report both
        // isHardwareDetected and hasEnrolledFingerprints as true.
        manager.setIsHardwareDetected(true);
        manager.setDefaultFingerprints(1);
        return manager;
    }

    private String formula() {
        // formulaView and resultView are package-visible fields of Calculator, read directly
        // because the test shares its package.
        return calculator.formulaView.getText().toString();
    }

    private String result() {
        return calculator.resultView.getText().toString();
    }

    @Test
    public void showsTheLiveResultAndMovesItIntoTheFormulaOnEquals() {
        open();
        press(R.id.digit_1, R.id.digit_2, R.id.op_add, R.id.digit_3, R.id.op_mul, R.id.digit_4);
        // The multiply key shows as × in the formula, and the live result follows precedence:
        // 12+3×4 = 12+12 = 24.
        assertEquals("12+3×4", formula());
        assertEquals("24", result());
        press(R.id.eq);
        // Equals moves the value into the formula and empties the result line, so the next keys
        // continue from 24.
        assertEquals("24", formula());
        assertEquals("", result());
        // a dangling operator is left out of the live result; decimals are rounded for display
        press(R.id.op_div, R.id.digit_5, R.id.op_sub);
        // 24÷5 = 4.8, with the trailing minus not counted.
        assertEquals("4.8", result());
        press(R.id.clr, R.id.dec_point, R.id.digit_1, R.id.op_add, R.id.dec_point, R.id.digit_2);
        // .1+.2 as doubles is 0.30000000000000004, which is shown rounded as 0.3.
        assertEquals("0.3", result());
    }

    @Test
    public void equalsShowsErrorsAndEnterEvaluates() {
        open();
        press(R.id.digit_0, R.id.op_div, R.id.digit_0);
        // 0÷0 shows no live result; only equals brings up the error_nan text.
        assertEquals("", result());
        press(R.id.eq);
        assertEquals(calculator.getString(R.string.error_nan), result());

        press(R.id.clr, R.id.digit_1, R.id.dec_point, R.id.dec_point, R.id.digit_2, R.id.eq);
        // The doubled decimal point in 1..2 gives the syntax error text on equals.
        assertEquals(calculator.getString(R.string.error_syntax), result());

        press(R.id.clr, R.id.digit_1, R.id.op_div, R.id.digit_0, R.id.eq);
        // 1÷0 is not treated as an error: the infinity text goes into the formula as a value,
        // while NaN stays on the result line as an error.
        assertEquals(calculator.getString(R.string.inf), formula());

        // 78, then delete leaves 7, then ×2, so evaluating must give 14.
        press(R.id.clr, R.id.digit_7, R.id.digit_8, R.id.del, R.id.op_mul, R.id.digit_2);
        // Enter on the formula field works like equals; both the down and the up event are sent,
        // as for a real key press, and the looper is advanced by hand because press() is not used.
        calculator.formulaView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        calculator.formulaView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("14", formula());

        // Clear empties the formula, and delete on an empty formula leaves it empty without
        // failing.
        press(R.id.clr);
        assertEquals("", formula());
        press(R.id.del);
        assertEquals("", formula());
    }

    @Test
    public void theStoredPinUnlocksAndAWrongOneDoesNot() {
        setPin("1234");
        open();
        // 1235 has four digits but is wrong, so the calculator stays open; changing the last digit
        // to make 1234 finishes it and starts MainActivity.
        press(R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_5);
        assertFalse(calculator.isFinishing());
        press(R.id.del, R.id.digit_4);
        assertTrue(calculator.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecognisedFingerUnlocksAndAFailedOneFallsBackToThePin() {
        ShadowFingerprintManager manager = fingerprintDevice();
        // The permission is granted before open, so authentication can start without the
        // permission request, which the last test covers.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        setPin("1234");
        open();
        // A failed finger only shows the fallback toast and keeps the calculator open for the PIN;
        // a later success still finishes it.
        manager.authenticationFails();
        assertEquals(calculator.getString(R.string.fingerprint_fallback_pin), ShadowToast.getTextOfLatestToast());
        assertFalse(calculator.isFinishing());
        manager.authenticationSucceeds();
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void aRefusedFingerprintPermissionShowsAToast() {
        fingerprintDevice();
        setPin("1234");
        open();
        // Without the permission, open requests USE_FINGERPRINT; the test then plays the denial by
        // calling the result callback itself.
        String[] asked = shadowOf(calculator).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.USE_FINGERPRINT, asked[0]);
        calculator.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(calculator.getString(R.string.perm_fingerprint_not_granted), ShadowToast.getTextOfLatestToast());
    }
}

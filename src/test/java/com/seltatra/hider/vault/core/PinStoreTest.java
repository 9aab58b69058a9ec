/*
 * Checks what PinStore and FingerprintSettings write by reading their SharedPreferences files
 * directly. The PIN is kept under user_pin_code in preferences_hider only in derived form and is
 * removed on clear. The fingerprint flag is kept under ITEM_USE_FINGERPRINT in
 * PREFERENCE_NAME_VAULT.
 */
package com.seltatra.hider.vault.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.seltatra.app.gallery.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinStoreTest extends AppTest {

    @Test
    public void storesOnlyAHashOfThePinAndClearsIt() {
        PinStore store = PinStore.getInstance(app);
        store.savePin(app, "1234");
        String stored = app.getSharedPreferences("preferences_hider", Context.MODE_PRIVATE).getString("user_pin_code", "");
        // The exact stored string is fixed here and is not the PIN itself, so any change in how
        // PinStore derives it fails this test.
        assertEquals("03ac674216f3e15c761ee1a5e255f067953623c8b388b4459e13f978d7c846f4", stored);
        assertTrue(store.hasPin());
        assertTrue(store.checkPin("1234"));
        assertFalse(store.checkPin("4321"));

        // clearPin removes the key rather than writing an empty value, and afterwards both hasPin
        // and checkPin return false.
        store.clearPin(app);
        assertFalse(store.hasPin());
        assertFalse(store.checkPin("1234"));
        assertFalse(app.getSharedPreferences("preferences_hider", Context.MODE_PRIVATE).contains("user_pin_code"));
    }

    @Test
    public void fingerprintSettingIsStored() {
        FingerprintSettings.setUseFingerprint(app, false);
        // The default of true passed to getBoolean makes this check fail if false was never
        // actually written.
        assertFalse(app.getSharedPreferences("PREFERENCE_NAME_VAULT", Context.MODE_PRIVATE)
                .getBoolean("ITEM_USE_FINGERPRINT", true));
        assertFalse(FingerprintSettings.isUseFingerprint(app));
    }
}

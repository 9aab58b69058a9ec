/*
 * Base for the app's Robolectric tests. JUnit runs freshVault before every subclass test, and
 * setPin gives tests a PIN the app treats as fully set.
 */
package com.seltatra.app.gallery;

import android.app.Application;

import com.seltatra.hider.vault.VaultProvider;
import com.seltatra.hider.vault.core.FingerprintSettings;
import com.seltatra.hider.vault.core.PinStore;
import com.seltatra.hider.vault.core.VaultBase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric keeps static fields between tests: each test starts with no PIN, unverified and
 * fingerprint unlock on, as a fresh install does.
 */
public abstract class AppTest {
    protected Application app;

    @Before
    public void freshVault() {
        app = RuntimeEnvironment.getApplication();
        PinStore.getInstance(app).clearPin(app);
        ((VaultBase) VaultProvider.getInstance()).clearPassVerified();
        // On, so in tests the fingerprint item depends only on the PIN and the device.
        FingerprintSettings.setUseFingerprint(app, true);
    }

    /** Sets a PIN the way SetPinActivity's confirmation does, launcher switch included. */
    protected void setPin(String pin) {
        PinStore.getInstance(app).savePin(app, pin);
        // Called with the application context, so the callback must work without an activity.
        com.gaia.ngallery.vault.Bootstrap.vaultCallback.onDismissed(app);
    }
}

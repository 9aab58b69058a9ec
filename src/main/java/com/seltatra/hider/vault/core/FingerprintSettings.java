/*
 * Saves the fingerprint on/off choice in a preference store and caches it in a static field, so
 * reads after the first one skip the store.
 */
package com.seltatra.hider.vault.core;

import android.content.Context;

import com.seltatra.commons.prefs.PrefsGuard;
import com.seltatra.commons.prefs.PrefsStore;

public final class FingerprintSettings {
    /**
     * Null means the value has not been loaded yet, which is why it is a Boolean rather than a
     * boolean.
     */
    private static Boolean useFingerprint;
    private static volatile PrefsStore vaultPrefs;

    private static PrefsStore getPrefs() {
        if (vaultPrefs == null) {
            synchronized (PrefsGuard.class) {
                if (vaultPrefs == null) {
                    vaultPrefs = new PrefsStore("PREFERENCE_NAME_VAULT");
                }
            }
        }
        return vaultPrefs;
    }

    public static void setUseFingerprint(Context context, boolean useFingerprint) {
        getPrefs().putBoolean(context, "ITEM_USE_FINGERPRINT", useFingerprint);
        // The cache is updated after the write, so later isUseFingerprint calls return the new
        // value without reading the store.
        FingerprintSettings.useFingerprint = useFingerprint;
    }

    public static boolean isUseFingerprint(Context context) {
        if(useFingerprint == null){
            // When nothing was ever saved, fingerprint use defaults to true.
            useFingerprint = getPrefs().getBoolean(context, "ITEM_USE_FINGERPRINT", true);
        }
        return useFingerprint;
    }
}

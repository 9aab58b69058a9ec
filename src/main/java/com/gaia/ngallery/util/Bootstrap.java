/*
 * Static helpers: each track method writes one fixed info log line and keeps no state, while
 * canUseFingerprint asks the platform's FingerprintManager. Calculator's onResume calls
 * canUseFingerprint on every resume, so its answer follows changes to the hardware and to
 * enrolment.
 */
package com.gaia.ngallery.util;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Log;

/**
 * Logs the app's usage events, where an analytics service would take them, and tells whether
 * fingerprints can be used.
 */
public final class Bootstrap {
    private static final String TAG = "Bootstrap";

    public static void track(Class<?> clazz) {
        Log.i(TAG, "load " + clazz.getSimpleName());
    }

    public static void trackRateUs(Context context) {
        Log.i(TAG, "event rate_us");
    }

    public static void trackLockSwitch(Context context) {
        Log.i(TAG, "event lock_switch");
    }

    public static void trackContact(Context context) {
        Log.i(TAG, "event contact_us");
    }

    public static void trackCloudSetting(Context context) {
        Log.i(TAG, "event cloud_setting");
    }

    /**
     * True on API 23+ when the device has fingerprint hardware and an enrolled fingerprint.
     */
    public static boolean canUseFingerprint(Context context) {
        // getSystemService(Class) and FingerprintManager exist only from API 23, so the version
        // test must come before either is touched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        // Enrolment is asked only when hardware is detected, and a null manager gives false.
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }
}

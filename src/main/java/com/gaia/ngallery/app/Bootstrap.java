/*
 * Writes one info log line per registered name under the tag "Bootstrap"; nothing is kept to read
 * back later.
 */
package com.gaia.ngallery.app;

import android.util.Log;

/**
 * Records the names of the app's parts as they load.
 */
public final class Bootstrap {
    private static final String TAG = "Bootstrap";

    public static void register(String name) {
        Log.i(TAG, "register " + name);
    }
}

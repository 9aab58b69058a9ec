/*
 * Keeps a launch counter in the app's private preferences file, whose name PrefsStore also uses
 * for its flags.
 */
package com.seltatra.commons.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app's starts.
 */
public final class PrefsGuard {
    static final String PREFS_NAME = "PREFERENCE_NAME_APP";
    private static final String KEY_LAUNCH_COUNT = "ITEM_LAUNCH_COUNT";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Counts one start; the application class calls it once per process.
     */
    public static synchronized void countLaunch(Context context) {
        // Synchronized so that two callers can't both read n and store n+1. apply updates the
        // in-memory value at once, so the next getLaunchCount already sees the new count.
        prefs(context).edit().putInt(KEY_LAUNCH_COUNT, getLaunchCount(context) + 1).apply();
    }

    public static int getLaunchCount(Context context) {
        return prefs(context).getInt(KEY_LAUNCH_COUNT, 0);
    }
}

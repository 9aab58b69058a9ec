/*
 * Wraps one SharedPreferences file, chosen by name, for boolean reads and writes, and opens the
 * file on each call. Its static side uses a shared instance on PrefsGuard's file to keep the
 * rate-prompt flag and to build the rate dialog. An automatic prompt marks itself as shown before
 * it appears, so a later automatic caller can check isRatePromptShown and skip it. A manual prompt
 * is never recorded.
 */
package com.seltatra.commons.prefs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

/**
 * Boolean settings in the SharedPreferences file of the given name, and the rate prompt.
 */
public final class PrefsStore {
    private static final String KEY_RATE_PROMPT_SHOWN = "ITEM_RATE_PROMPT_SHOWN";
    /**
     * Same file as the launch counter, so the flag and the count are kept together.
     */
    private static final PrefsStore appPrefs = new PrefsStore(PrefsGuard.PREFS_NAME);

    private final String name;

    public PrefsStore(String name) {
        this.name = name;
    }

    public void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static boolean isRatePromptShown(Context context) {
        return appPrefs.getBoolean(context, KEY_RATE_PROMPT_SHOWN, false);
    }

    /**
     * Asks the user to rate the app in its store. The automatic prompt records that it was shown,
     * so it does not come back.
     */
    public static void showRateDialog(final Activity activity, String appName, boolean automatic) {
        if (automatic) {
            // Recorded before the dialog shows, so the prompt counts as shown whichever button is
            // pressed, or if none is.
            appPrefs.putBoolean(activity, KEY_RATE_PROMPT_SHOWN, true);
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.rate_dialog_title, appName))
                .setMessage(activity.getString(R.string.rate_dialog_message, appName))
                .setPositiveButton(R.string.rate_dialog_rate, (dialog, which) -> activity.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton(R.string.rate_dialog_later, null)
                .show();
    }
}

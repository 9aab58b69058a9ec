/*
 * Keeps the user's PIN hash in private shared preferences and mirrors it in one shared in-memory
 * instance. checkPin compares the hash of the entered PIN with that copy. The instance reads the
 * saved value once, when it is created. savePin and clearPin then update both the preferences and
 * the memory copy.
 */
package com.seltatra.hider.vault.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.seltatra.commons.util.PinHasher;

public class PinStore {
    private String pinCode = null;
    private static volatile PinStore instance;

    public static PinStore getInstance(Context context) {
        if(instance == null){
            synchronized (PinStore.class){
                if(instance == null){
                    instance = new PinStore(context);
                }
            }
        }
        return instance;
    }

    private PinStore(Context context) {
        synchronized (PinStore.class) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("preferences_hider", Context.MODE_PRIVATE);
            // An empty string means no PIN was saved, and hasPin treats it that way.
            pinCode = sharedPreferences.getString("user_pin_code", "");
        }
    }

    public final void savePin(Context context, String pinCode) {
        synchronized (PinStore.class) {
            String hashedPin = PinHasher.hash(pinCode);
             if (!TextUtils.isEmpty(hashedPin)) {
               pinCode = hashedPin;
            }
            SharedPreferences.Editor editor = context.getSharedPreferences("preferences_hider", Context.MODE_PRIVATE).edit();
            editor.putString("user_pin_code", pinCode);
            editor.apply();
            editor.commit();
            // The memory copy is set after the write, so checkPin uses the new value at once.
            this.pinCode = pinCode;
        }
    }

    public final boolean checkPin(String pin) {
        String text = PinHasher.hash(pin);
        // pinCode is null after clearPin, so every check fails until a PIN is saved again.
        return pinCode != null && pinCode.equals(text);
    }

    public final boolean hasPin() {
        // True only for a non-null, non-empty value; both the null left by clearPin and the empty
        // default count as no PIN.
        return !TextUtils.isEmpty(pinCode);
    }

    public final void clearPin(Context context) {
        pinCode = null;
        SharedPreferences.Editor editor = context.getSharedPreferences("preferences_hider", Context.MODE_PRIVATE).edit();
        editor.remove("user_pin_code");
        editor.apply();
        editor.commit();
    }
}

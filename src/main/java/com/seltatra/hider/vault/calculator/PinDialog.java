/*
 * A custom dialog built entirely in its constructor: the layout, the fingerprint checkbox preset
 * from the saved setting, and click listeners on both buttons. Callers then set the texts and
 * callbacks. The setters only store the callbacks, in package-visible fields next to the checkbox,
 * where the click listeners built with this dialog can reach them.
 */
package com.seltatra.hider.vault.calculator;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;
import com.seltatra.hider.vault.core.FingerprintSettings;

/**
 * Shows the new PIN for confirmation, with the choice of fingerprint unlock.
 */
public final class PinDialog extends Dialog {

    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    CheckBox fingerprintCheckBox;
    DialogConfirmCallback confirmCallback;
    DialogCancelCallback cancelCallback;

    public PinDialog(Context context) {
        super(context);
        // Must run before setContentView, or the window rejects it; the layout's own title view
        // replaces the system title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pin);
        titleView = findViewById(R.id.pin_dialog_title);
        messageView = findViewById(R.id.pin_dialog_message);
        fingerprintCheckBox = findViewById(R.id.pin_dialog_fingerprint);
        // Starts as the saved choice, so reopening the dialog shows what was last stored.
        fingerprintCheckBox.setChecked(FingerprintSettings.isUseFingerprint(context));
        positiveButton = findViewById(R.id.pin_dialog_confirm);
        positiveButton.setOnClickListener(new DialogConfirmClickListener(this));
        negativeButton = findViewById(R.id.pin_dialog_cancel);
        negativeButton.setOnClickListener(new DialogCancelClickListener(this));
    }

    /**
     * A String overload beside Dialog's setTitle(CharSequence); it writes to the layout's title
     * view because the window has no title.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setPositiveButton(String text, DialogConfirmCallback callback) {
        positiveButton.setText(text);
        confirmCallback = callback;
    }

    public void setNegativeButton(String text, DialogCancelCallback callback) {
        negativeButton.setText(text);
        cancelCallback = callback;
    }
}

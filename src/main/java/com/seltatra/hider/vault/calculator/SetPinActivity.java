/*
 * Screen where the user picks a PIN. It styles the PassWordInputView as boxed text cells, and
 * onButtonClick turns digit and delete buttons into edits of that field. A PinTextWatcher on the
 * field opens the confirmation dialog once four characters are present. The launching intent
 * supplies the reset flag, and Back steps the pad pager back a page before leaving.
 */
package com.seltatra.hider.vault.calculator;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.util.Log;
import android.view.View;

import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

public class SetPinActivity extends AppCompatActivity {

    private static final String TAG = SetPinActivity.class.getSimpleName();
    private ViewPager padPager;
    /**
     * Package-visible so PinTextWatcher and PinCancelCallback can reach the field.
     */
    PassWordInputView pinInput;
    /**
     * Set by PinTextWatcher; both dialog callbacks dismiss the dialog through this field.
     */
    PinDialog pinDialog;
    /**
     * Holds the "extra_key_reset" boolean from the launching intent, false when absent.
     */
    private boolean isReset = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pin);

        padPager = findViewById(R.id.pad_pager);
        pinInput = findViewById(R.id.input_pwd);
        findViewById(R.id.tv_input_title);

        // Text mode with BOX style shows each typed digit in its own square, with the colours and
        // sizes set below.
        pinInput.enableTextMode();
        pinInput.setStyle(InputStyle.BOX);
        pinInput.clearCornerRadius();
        pinInput.setFillColor(getResources().getColor(R.color.layout_set_pin_bg_color));
        pinInput.setDigitColor(getResources().getColor(R.color.pin_input_text_color));
        pinInput.setLargeTextSize();
        pinInput.setLineColor(getResources().getColor(R.color.pin_input_divider_color));
        pinInput.setOutlineColor(getResources().getColor(R.color.pin_input_border_line_color));
        pinInput.setFilledColor(getResources().getColor(R.color.pin_input_text_selected_bg_color));
        pinInput.enlargeDots();
        // Added after styling; the watcher sees every edit, including deletions.
        pinInput.addTextChangedListener(new PinTextWatcher(this));

        isReset = getIntent().getBooleanExtra("extra_key_reset", false);
        Log.e(TAG, "Is ReSet" + isReset);
    }

    /**
     * A digit button appends one character, del removes the last one, and any other id is ignored.
     */
    public void onButtonClick(View view) {
        final int id = view.getId();
        if (id == R.id.digit_0) {
            appendDigit(0);
        } else if (id == R.id.digit_1) {
            appendDigit(1);
        } else if (id == R.id.digit_2) {
            appendDigit(2);
        } else if (id == R.id.digit_3) {
            appendDigit(3);
        } else if (id == R.id.digit_4) {
            appendDigit(4);
        } else if (id == R.id.digit_5) {
            appendDigit(5);
        } else if (id == R.id.digit_6) {
            appendDigit(6);
        } else if (id == R.id.digit_7) {
            appendDigit(7);
        } else if (id == R.id.digit_8) {
            appendDigit(8);
        } else if (id == R.id.digit_9) {
            appendDigit(9);
        } else if (id == R.id.del) {
            Editable editable = pinInput.getEditableText();
            int charCount = editable.length();
            // On an empty field del does nothing.
            if ( charCount > 0 ) {
                // Deleting the range [n - 1, n) drops the last character, e.g. "123" becomes "12".
                editable.delete(charCount - 1, charCount);
            }
        }
    }

    private void appendDigit(int digit) {
        // append edits through the EditText, so the field's input filters and the PinTextWatcher
        // both see the change.
        pinInput.append(String.valueOf(digit));
    }

    @Override
    public void onBackPressed() {

        // Back moves the pager one page back at a time; it leaves the screen only on page 0 or
        // when there is no pager.
        if (padPager != null && padPager.getCurrentItem() != 0) {
            // go back one page before leaving the screen
            padPager.setCurrentItem(padPager.getCurrentItem() - 1);
            return;
        }

        super.onBackPressed();
    }
}

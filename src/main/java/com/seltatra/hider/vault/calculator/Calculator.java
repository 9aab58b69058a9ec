/*
 * A calculator screen that doubles as the vault's entrance. Typed keys and button presses edit the
 * formula, "=" hands it to ExpressionEvaluator, and onResult answers back, moving the screen
 * through CalculatorState with setState. Every onResume rereads whether a PIN is set and whether
 * fingerprint unlock applies, asking once for the permission when needed, and onPause stops any
 * fingerprint listening. vaultUnlock passes control to the shared vault callback and closes the
 * calculator. Only one animation is tracked at a time, and any touch ends it.
 */
package com.seltatra.hider.vault.calculator;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gaia.ngallery.util.Bootstrap;
import com.seltatra.commons.permission.Permission;
import com.seltatra.commons.permission.PermissionCallback;
import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;
import com.seltatra.hider.vault.VaultProvider;
import com.seltatra.hider.vault.core.FingerprintSettings;
import com.seltatra.hider.vault.core.PinStore;

/**
 * A working calculator that is also the vault's door: typing the stored PIN, or a recognised
 * finger, opens the gallery.
 */
public class Calculator extends AppCompatActivity implements EvaluationCallback {

    /**
     * Request code shared by the permission request, the result check and the direct grant in
     * onResume.
     */
    private static final int REQUEST_FINGERPRINT = 1;

    EditText formulaView;
    TextView resultView;
    ExpressionEvaluator evaluator;
    /**
     * Refreshed on every resume, so a PIN set or cleared elsewhere takes effect when the
     * calculator comes back.
     */
    boolean pinUnlockEnabled;
    boolean fingerprintUnlockEnabled;

    private ViewGroup displayView;
    private CalculatorState currentState;
    private Animator currentAnimator;
    private CancellationSignal fingerprintSignal;
    /**
     * Set once and never cleared in this class, so the system prompt appears at most once per
     * instance; a recreated activity starts from false again.
     */
    private boolean fingerprintPermissionAsked;
    /**
     * One listener serves both the direct grant in onResume and the denials from
     * onRequestPermissionsResult.
     */
    private final PermissionCallback permissionCallback = new FingerprintPermissionListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        displayView = findViewById(R.id.display);
        formulaView = findViewById(R.id.formula);
        resultView = findViewById(R.id.result);
        evaluator = new ExpressionEvaluator(new ExpressionSymbols(this));
        formulaView.addTextChangedListener(new CalculatorTextWatcher(this));
        formulaView.setOnKeyListener(new EnterKeyListener(this));
        // Comes last because setState colours resultView; with currentState still null, this first
        // call always applies the result colour.
        setState(CalculatorState.INPUT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pinUnlockEnabled = PinStore.getInstance(this).hasPin();
        // All three must hold: decoy mode, the fingerprint setting, and a device with hardware and
        // an enrolled finger. The API 23 check inside canUseFingerprint keeps older devices out.
        fingerprintUnlockEnabled = VaultProvider.getInstance().isDecoyMode(this)
                && FingerprintSettings.isUseFingerprint(this) && Bootstrap.canUseFingerprint(this);
        if (fingerprintUnlockEnabled) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT)
                    == PackageManager.PERMISSION_GRANTED) {
                // An existing grant goes through the same callback as a fresh one, with the same
                // request code.
                permissionCallback.onPermissionGranted(REQUEST_FINGERPRINT);
            } else if (!fingerprintPermissionAsked) {
                // asked once: the answer resumes this screen again
                fingerprintPermissionAsked = true;
                ActivityCompat.requestPermissions(this,
                        new String[] {Manifest.permission.USE_FINGERPRINT}, REQUEST_FINGERPRINT);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once granted, onResume, which follows the answer, starts listening.
        if (requestCode != REQUEST_FINGERPRINT || grantResults.length == 0
                || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // An empty result array comes from a cancelled request and counts as neither a grant
            // nor a denial.
            return;
        }
        // A denial while a rationale would still show is an ordinary one; no rationale after a
        // denial means "don't ask again". A first refusal gives onPermissionDenied, and refusing
        // with the box ticked gives onPermissionPermanentlyDenied.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            permissionCallback.onPermissionDenied(new Permission(permissions[0]));
        } else {
            permissionCallback.onPermissionPermanentlyDenied(new Permission(permissions[0]));
        }
    }

    @Override
    protected void onPause() {
        // Listening stops when the screen leaves; the cancellation error is no reason to fall back.
        fingerprintUnlockEnabled = false;
        // Cancel, then drop the signal, so a second pause finds nothing to cancel and the next
        // startListening makes a new one.
        if (fingerprintSignal != null) {
            fingerprintSignal.cancel();
            fingerprintSignal = null;
        }
        super.onPause();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // A running animation ends at once, so the state is final before the input is handled.
        if (currentAnimator != null) {
            // end jumps to the final values and calls the end listeners now, so TextSwapListener
            // or OverlayRemoveListener gets its end callback before the touch is handled.
            currentAnimator.end();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    void startListeningFingerprintUnlock() {
        FingerprintManager manager = getSystemService(FingerprintManager.class);
        // A fresh signal on each call; only the latest is kept, and it is the one onPause cancels.
        fingerprintSignal = new CancellationSignal();
        // No crypto object, no flags and a null handler, so the callbacks arrive on the main
        // thread.
        manager.authenticate(null, fingerprintSignal, 0, new FingerprintAuthCallback(this), null);
    }

    void vaultUnlock() {
        // The shared static callback must be assigned by now; with AppVaultCallback, this starts
        // MainActivity in a new task.
        com.gaia.ngallery.vault.Bootstrap.vaultCallback.onVerified(this);
        // Finishing takes the calculator off the back stack once the unlock has been handed on.
        finish();
    }

    void fallbackToPinPrompt() {
        // Only a toast: the calculator stays open and the PIN can still be typed.
        Toast.makeText(this, R.string.fingerprint_fallback_pin, Toast.LENGTH_SHORT).show();
    }

    void setState(CalculatorState state) {
        // Repeated calls with the same state change nothing, so the colour is set only on a real
        // change.
        if (currentState != state) {
            currentState = state;
            // Only ERROR uses the error colour; INPUT, EVALUATE and RESULT all share the result
            // colour.
            resultView.setTextColor(ContextCompat.getColor(this, state == CalculatorState.ERROR
                    ? R.color.calculator_error_color : R.color.calculator_result_color));
        }
    }

    public void onButtonClick(View view) {
        final int id = view.getId();
        // eq, del and clr have their own handling; every other button types its own label.
        if (id == R.id.eq) {
            onEquals();
        } else if (id == R.id.del) {
            // Delete removes only the last character and does nothing when the text is empty.
            int charCount = formulaView.length();
            if (charCount > 0) {
                // For "12+" the count is 3, and delete(2, 3) leaves "12".
                formulaView.getEditableText().delete(charCount - 1, charCount);
            }
        } else if (id == R.id.clr) {
            onClear();
        } else {
            // Any other view clicked here must be a Button, since its label is appended as typed
            // text.
            formulaView.append(((Button) view).getText());
        }
    }

    void onEquals() {
        // "=" acts only from INPUT, so a second press while evaluating, or on a shown result or
        // error, is ignored.
        if (currentState == CalculatorState.INPUT) {
            setState(CalculatorState.EVALUATE);
            evaluator.evaluate(formulaView.getText(), this);
        }
    }

    @Override
    public void onResult(String result, int errorResourceId) {
        // For "2+3=": onEquals sets EVALUATE, then onResult("5", -1) skips the INPUT and error
        // branches and calls showResult.
        if (currentState == CalculatorState.INPUT) {
            // the live result while typing; errors show only on "="
            resultView.setText(result);
        } else if (errorResourceId != -1) {
            // The error check comes before the result check, so an error id wins even when a
            // result is also given.
            setState(CalculatorState.ERROR);
            resultView.setText(errorResourceId);
        } else if (result != null) {
            showResult(result);
        } else {
            // a plain number: nothing to evaluate
            setState(CalculatorState.INPUT);
        }
    }

    /**
     * Moves the result up into the formula; TextSwapListener swaps the texts and sets RESULT.
     */
    private void showResult(String result) {
        // The ratio grows the result to the formula's text size: 48 px over 32 px gives 1.5.
        float scale = formulaView.getTextSize() / resultView.getTextSize();
        AnimatorSet animator = new AnimatorSet();
        // The result moves by the difference of the two bottoms and lands where the formula sat.
        // The formula moves up by its own bottom and so leaves the top of the display.
        animator.playTogether(
                ObjectAnimator.ofFloat(resultView, View.SCALE_X, scale),
                ObjectAnimator.ofFloat(resultView, View.SCALE_Y, scale),
                ObjectAnimator.ofFloat(resultView, View.TRANSLATION_Y, formulaView.getBottom() - resultView.getBottom()),
                ObjectAnimator.ofFloat(formulaView, View.TRANSLATION_Y, -formulaView.getBottom()));
        animator.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        // The colour is read before any state change, so TextSwapListener gets the colour the
        // result text had.
        animator.addListener(new TextSwapListener(this, result, resultView.getCurrentTextColor()));
        startAnimator(animator);
    }

    /**
     * Clears the formula under a coloured reveal over the display.
     */
    private void onClear() {
        formulaView.getEditableText().clear();
        ViewGroupOverlay overlay = displayView.getOverlay();
        View revealView = new View(this);
        // Overlay views are never laid out, so their bounds must be set by hand to cover the
        // display.
        revealView.setBottom(displayView.getHeight());
        revealView.setRight(displayView.getWidth());
        revealView.setBackgroundColor(ContextCompat.getColor(this, R.color.calculator_reveal_color));
        overlay.add(revealView);
        // Centred on the bottom-right corner, the circle grows from 0 to the diagonal, just enough
        // to reach the top-left corner: a 1080 by 600 display gives about 1235.5.
        Animator reveal = ViewAnimationUtils.createCircularReveal(revealView, displayView.getWidth(),
                displayView.getHeight(), 0, (float) Math.hypot(displayView.getWidth(), displayView.getHeight()));
        reveal.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        reveal.addListener(new OverlayRemoveListener(this, overlay, revealView));
        startAnimator(reveal);
    }

    private void startAnimator(Animator animator) {
        // A newer animator replaces the tracked one without ending it.
        currentAnimator = animator;
        animator.start();
    }

    void resetResult() {
        resultView.setText(null);
    }

    void onAnimationFinished() {
        // Cleared so that a later touch doesn't end an animator that has already finished.
        currentAnimator = null;
    }
}

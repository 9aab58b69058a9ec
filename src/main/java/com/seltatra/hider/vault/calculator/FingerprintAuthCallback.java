package com.seltatra.hider.vault.calculator;

import android.hardware.fingerprint.FingerprintManager;

final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

  private Calculator calculator;


  FingerprintAuthCallback(Calculator calculator) {
    this.calculator = calculator;
  }

  @Override
  public final void onAuthenticationError(int errorCode, CharSequence errString) {
    String tag = Calculator.TAG;
    new StringBuilder("startListeningFingerprintUnlock onAuthenticationError code:").append(errorCode)
        .append(" msg:").append((Object) errString);
    // Errors fall back to the PIN prompt only while fingerprint unlock is enabled.
    if (calculator.fingerprintUnlockEnabled) {
      calculator.fallbackToPinPrompt();
    }
  }

  @Override
  public final void onAuthenticationHelp(int code, CharSequence helpString) {
    String tag = Calculator.TAG;
    new StringBuilder("startListeningFingerprintUnlock onAuthenticationHelp code:").append(code)
        .append(" str:").append((Object) helpString);
  }

  @Override
  public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
    String tag = Calculator.TAG;
    // Success unlocks only while fingerprint unlock is enabled.
    if (calculator.fingerprintUnlockEnabled) {
      calculator.vaultUnlock();
    }
  }

  @Override
  public final void onAuthenticationFailed() {
    String tag = Calculator.TAG;
    // An unrecognised finger falls back to the PIN prompt unconditionally.
    calculator.fallbackToPinPrompt();
  }
}

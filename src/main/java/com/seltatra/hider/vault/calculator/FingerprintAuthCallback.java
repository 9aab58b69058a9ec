/*
 * Receives fingerprint authentication results for the calculator screen. A success unlocks the
 * vault and an error falls back to the PIN prompt, both only while fingerprint unlock is enabled
 * on the calculator.
 */
package com.seltatra.hider.vault.calculator;

import android.hardware.fingerprint.FingerprintManager;

final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

  private Calculator calculator;


  FingerprintAuthCallback(Calculator calculator) {
    this.calculator = calculator;
  }

  @Override
  public final void onAuthenticationError(int errorCode, CharSequence errString) {
    if (calculator.fingerprintUnlockEnabled) {
      calculator.fallbackToPinPrompt();
    }
  }

  @Override
  public final void onAuthenticationHelp(int code, CharSequence helpString) {
  }

  @Override
  public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
    if (calculator.fingerprintUnlockEnabled) {
      calculator.vaultUnlock();
    }
  }

  @Override
  public final void onAuthenticationFailed() {
    // A failed match falls back to the PIN prompt whatever the fingerprint flag says.
    calculator.fallbackToPinPrompt();
  }
}

/*
 * Watches the calculator's input field: after each edit it unlocks the vault when PIN unlock is on
 * and the text is exactly four characters matching the stored PIN. In every case it then puts the
 * calculator in input state and re-evaluates the text.
 */
package com.seltatra.hider.vault.calculator;

import android.text.Editable;
import android.text.TextWatcher;

import com.seltatra.hider.vault.core.PinStore;

final class CalculatorTextWatcher implements TextWatcher {

  private Calculator calculator;


  CalculatorTextWatcher(Calculator calculator) {
    this.calculator = calculator;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    if (calculator.pinUnlockEnabled && editable != null && editable.length() == 4) {
      if (PinStore.getInstance(calculator).checkPin(editable.toString())) {
        calculator.vaultUnlock();
      }
    }
    // Runs whether or not the PIN matched, so the entry is still evaluated as an expression.
    calculator.setState(CalculatorState.INPUT);
    calculator.evaluator.evaluate(editable, calculator);
  }
}

/*
 * Key listener that treats the Enter and numeric-keypad Enter keys as the calculator's equals key.
 */
package com.seltatra.hider.vault.calculator;

import android.view.KeyEvent;
import android.view.View;

final class EnterKeyListener implements View.OnKeyListener {

  private Calculator calculator;


  EnterKeyListener(Calculator calculator) {
    this.calculator = calculator;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
      // Both down and up events are consumed, but equals fires only on key up, so one press
      // evaluates once.
      if (event.getAction() == KeyEvent.ACTION_UP) {
        calculator.onEquals();
      }
      return true;
    }
    return false;
  }
}

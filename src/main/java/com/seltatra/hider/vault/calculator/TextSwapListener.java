/*
 * Drives the calculator's swap of a result into the formula line. At animation start the result
 * view shows the new text. At the end, the result view's colour, scale and translation are
 * restored and the formula view takes the text. The calculator then enters RESULT state.
 */
package com.seltatra.hider.vault.calculator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener for text swap animation, updates text appropriately between animation phases.
 */
final class TextSwapListener extends AnimatorListenerAdapter {

  /**
   * Calculator whose result and formula views this listener updates.
   */
  private Calculator calculator;
  private String text;
  private int color;

  TextSwapListener(Calculator calculator, String text, int color) {
    this.calculator = calculator;
    this.text = text;
    this.color = color;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    calculator.resultView.setText(text);
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // These resets run before setState and onAnimationFinished, so the views are back in place
    // when the calculator learns the animation is done.
    calculator.resultView.setTextColor(color);
    calculator.resultView.setScaleX(1.0f);
    calculator.resultView.setScaleY(1.0f);
    calculator.resultView.setTranslationX(0);
    calculator.resultView.setTranslationY(0);
    calculator.formulaView.setTranslationY(0);
    calculator.resetResult();
    calculator.formulaView.setText(text);
    calculator.setState(CalculatorState.RESULT);
    calculator.onAnimationFinished();
  }
}

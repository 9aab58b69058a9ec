/*
 * Animator listener that, when an animation ends, takes the given view off the given overlay and
 * tells the calculator the animation has finished.
 */
package com.seltatra.hider.vault.calculator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;
import android.view.ViewGroupOverlay;

final class OverlayRemoveListener extends AnimatorListenerAdapter {

  private Calculator calculator;
  private ViewGroupOverlay overlay;
  private View view;


  OverlayRemoveListener(Calculator calculator, ViewGroupOverlay overlay, View view) {
    this.calculator = calculator;
    this.overlay = overlay;
    this.view = view;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // Removal is skipped below API 18, where ViewGroupOverlay is not available; the calculator is
    // notified on every version.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      overlay.remove(view);
    }
    calculator.onAnimationFinished();
  }
}

/*
 * Each frame copies the interpolated time, 0 at the start and 1 at the end, into the view's
 * dotScale, then invalidates the view so its next draw uses the new scale.
 */
package com.seltatra.hider.vault.calculator;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows the newest dot of a PassWordInputView, or shrinks the one just removed.
 */
final class DotsAnimation extends Animation {

    private PassWordInputView view;

    DotsAnimation(PassWordInputView view) {
        this.view = view;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.dotScale = interpolatedTime;
        view.invalidate();
    }
}

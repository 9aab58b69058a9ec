// Stand-in for the tip overlay library, which no registry serves under this name: it keeps the
// style that the calls choose and hands the overlay on to TapTargetView's TapTarget.
package com.tips.overlay;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;

public class TipTarget {
    private final TapTarget target;

    private TipTarget(View view, String title, String description) {
        this.target = view == null ? null : TapTarget.forView(view, title, description);
    }

    /**
     * A tip over the view; with no view (not laid out yet) no overlay shows.
     */
    public static TipTarget forView(View view, String title, String description) {
        return new TipTarget(view, title, description);
    }

    TapTarget tapTarget() {
        return target;
    }

    private TipTarget apply(Runnable style) {
        if (target != null) {
            style.run();
        }
        return this;
    }

    public TipTarget outerCircleColor() {
        return apply(() -> target.outerCircleColorInt(Color.rgb(21, 101, 192)));
    }

    public TipTarget outerCircleAlpha() {
        return apply(() -> target.outerCircleAlpha(0.96f));
    }

    public TipTarget targetCircleColor() {
        return apply(() -> target.targetCircleColorInt(Color.WHITE));
    }

    public TipTarget titleTextSize() {
        return apply(() -> target.titleTextSize(20));
    }

    public TipTarget titleTextColor() {
        return apply(() -> target.titleTextColorInt(Color.WHITE));
    }

    public TipTarget descriptionTextSize() {
        return apply(() -> target.descriptionTextSize(14));
    }

    public TipTarget descriptionTextColor() {
        return apply(() -> target.descriptionTextColorInt(Color.WHITE));
    }

    public TipTarget textColor() {
        return apply(() -> target.textColorInt(Color.WHITE));
    }

    public TipTarget textTypeface(Typeface typeface) {
        return apply(() -> target.textTypeface(typeface));
    }

    public TipTarget dimColor() {
        return apply(() -> target.dimColorInt(Color.BLACK));
    }

    public TipTarget drawShadow() {
        return apply(() -> target.drawShadow(true));
    }

    public TipTarget cancelable() {
        return apply(() -> target.cancelable(true));
    }

    public TipTarget tintTarget() {
        return apply(() -> target.tintTarget(true));
    }

    public TipTarget transparentTarget() {
        return apply(() -> target.transparentTarget(true));
    }
}

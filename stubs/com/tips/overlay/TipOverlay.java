// Stand-in for the tip overlay library: shows a TipTarget with TapTargetView.
package com.tips.overlay;

import android.app.Activity;

import com.getkeepsafe.taptargetview.TapTargetView;

public class TipOverlay {

    public static void showFor(Activity activity, TipTarget target) {
        if (target.tapTarget() != null) {
            TapTargetView.showFor(activity, target.tapTarget());
        }
    }
}

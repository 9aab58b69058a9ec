/*
 * Looks up the lock-switch item's view once posted from menu setup, and passes it to
 * showTipsOverlay.
 */
package com.seltatra.app.gallery

import android.view.View
import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R

class TipsRunnable(private val activity: MainActivity) : Runnable {

    override fun run() {
        val view = activity.findViewById<View>(R.id.action_lock_switch)
        activity.showTipsOverlay(view)
    }
}

/*
 * Sets up the process once per start: it counts the launch, then hands the vault its callback
 * before asking it to update task descriptions. AppVaultCallback turns vault outcomes into
 * actions: a verified PIN opens MainActivity, and both a dismissal and a reset swap which launcher
 * entry is enabled.
 */
package com.seltatra.app.gallery

import android.app.Application
import android.content.Context
import android.content.Intent
import com.seltatra.commons.prefs.PrefsGuard
import com.seltatra.hider.vault.VaultProvider
import com.seltatra.hider.vault.core.ProtectionHelper
import com.seltatra.hider.vault.core.VaultCallback

class GalleryApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        PrefsGuard.countLaunch(this)
        VaultProvider.getInstance().setup(this, AppVaultCallback())
        VaultProvider.getInstance().updateTaskDescriptions(this)
    }

    /**
     * A right PIN opens the gallery; a PIN set or cleared switches the launcher entry, so that
     * only the calculator shows while a PIN is set.
     */
    class AppVaultCallback : VaultCallback {
        override fun onVerified(context: Context) {
            // The context need not be an activity, and starting an activity from outside one needs
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        override fun onDismissed(context: Context) = switchLauncher(context)

        override fun onReset(context: Context) = switchLauncher(context)

        private fun switchLauncher(context: Context) {
            ProtectionHelper.switchComponentState(context, VaultProvider.getInstance(),
                    GALLERY_LAUNCHER, CALCULATOR_LAUNCHER)
        }
    }

    companion object {
        /**
         * These class names are handed to switchComponentState, so renaming either launcher class
         * means changing its string here.
         */
        const val GALLERY_LAUNCHER = "com.seltatra.app.gallery.GalleryLauncher"
        const val CALCULATOR_LAUNCHER = "com.seltatra.app.gallery.CalculatorLauncher"
    }
}

/*
 * Runs the main gallery screen, adding an options menu for rating, lock settings, contact links,
 * cloud settings and a fingerprint toggle to the inherited gallery activity. On creation it can
 * show a rate prompt based on the launch count. When the menu is built on an early launch, it
 * posts a TipsRunnable, which finds the lock-switch menu view and calls back into showTipsOverlay.
 * The exitPending flag and one shared toast provide double-back-to-exit, and a delayed handler
 * post clears the flag.
 */
package com.seltatra.app.gallery

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.gaia.ngallery.ui.CloudSettingActivity
import com.gaia.ngallery.ui.GalleryActivity
import com.gaia.ngallery.util.Bootstrap
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.seltatra.commons.prefs.PrefsGuard
import com.seltatra.commons.prefs.PrefsStore
import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R
import com.seltatra.hider.vault.VaultProvider
import com.seltatra.hider.vault.core.FingerprintSettings
import com.seltatra.hider.vault.core.ProtectionHelper

class MainActivity : GalleryActivity() {
    /**
     * The first back press sets this and clearExitPending resets it a second later; while it is
     * true, the next back press ends the process.
     */
    private var exitPending = false
    /**
     * Created on the first back press and reused afterwards, so repeated presses show the same
     * toast, which is cancelled on exit.
     */
    private var exitToast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setTitle(R.string.app_name)
        // The prompt needs a launch count of 2 or more and no earlier prompt, so the first launch
        // never shows it.
        if (PrefsGuard.getLaunchCount(this) > 1 && !PrefsStore.isRatePromptShown(this)) {
            PrefsStore.showRateDialog(this, getString(R.string.app_name), true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main_activity, menu)
        val item = menu?.findItem(R.id.action_use_fingerprint)
        // The toggle is visible only in decoy mode on a device that can use fingerprints, and its
        // check state mirrors the stored setting.
        if (VaultProvider.getInstance().isDecoyMode(this) && Bootstrap.canUseFingerprint(this)) {
            item?.setVisible(true)
            item?.setChecked(FingerprintSettings.isUseFingerprint(this))
        } else {
            item?.setVisible(false)
        }

        // Posted rather than run now so the menu item views exist when the runnable looks them up;
        // this happens only for launch counts below 2.
        if (PrefsGuard.getLaunchCount(this) < 2) Handler().post(TipsRunnable(this))
        return true
    }

    fun showTipsOverlay(view: View?) {
        // With no view (not laid out yet) no overlay shows.
        if (view == null) return
        val tips = TapTarget.forView(view, getString(R.string.tips_title), getString(R.string.tips_content))
        tips.outerCircleColorInt(Color.rgb(21, 101, 192))
        tips.outerCircleAlpha(0.96f)
        tips.targetCircleColorInt(Color.WHITE)
        tips.titleTextSize(20)
        tips.titleTextColorInt(Color.WHITE)
        tips.descriptionTextSize(14)
        tips.descriptionTextColorInt(Color.WHITE)
        tips.textColorInt(Color.WHITE)
        tips.textTypeface(Typeface.SANS_SERIF)
        tips.dimColorInt(Color.BLACK)
        tips.drawShadow(true)
        tips.cancelable(true)
        tips.tintTarget(true)
        tips.transparentTarget(true)
        TapTargetView.showFor(this, tips)
    }

    /**
     * Returns false instead of throwing when no app handles the intent; the menu handler ignores
     * the result.
     */
    private fun launchQqContact(key: String): Boolean {
        val intent = Intent()
        intent.setData(Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key"))
        return try {
            startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Make icons visible in the overflow menu
        if (menu != null && menu.javaClass.simpleName == "MenuBuilder") {
            try {
                // Looks up the hidden setter by reflection; any failure is only logged, and the
                // menu still shows, just without icons.
                val m = menu.javaClass.getDeclaredMethod(
                        "setOptionalIconsVisible", java.lang.Boolean.TYPE)
                m.isAccessible = true
                m.invoke(menu, true)
            } catch (e: Exception) {
                Log.e(javaClass.simpleName, "onMenuOpened...unable to set icons for overflow menu", e)
            }

        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item?.itemId

        when (id) {
            R.id.action_rate_us -> {
                PrefsStore.showRateDialog(this, getString(R.string.app_name), false)
                Bootstrap.trackRateUs(this)
            }
            R.id.action_lock_switch -> {
                // Decoy mode opens the protection dialog, otherwise the vault is asked to reset;
                // the tracking call runs either way.
                if (VaultProvider.getInstance().isDecoyMode(this)) {
                    ProtectionHelper.showProtectionDialog(this, VaultProvider.getInstance(),
                            getString(R.string.app_name))
                } else {
                    VaultProvider.getInstance().promptReset(this, false)
                }
                Bootstrap.trackLockSwitch(this)
            }
            R.id.action_contact_us_whatsapp -> {
                this.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_contact_us_whatsapp))))
                Bootstrap.trackContact(this)
            }
            R.id.action_contact_us_qq -> {
                launchQqContact(getString(R.string.key_contact_us_qq))
                Bootstrap.trackContact(this)
            }
            R.id.action_cloud_setting -> {
                this.startActivity(Intent(this, CloudSettingActivity::class.java))
                Bootstrap.trackCloudSetting(this)
            }
            R.id.action_use_fingerprint -> {
                // Toggles from the stored value rather than from the item's own state, writing the
                // inverse to both.
                val checked = FingerprintSettings.isUseFingerprint(this)
                item?.setChecked(!checked)
                FingerprintSettings.setUseFingerprint(this, !checked)
            }
        }

        // Returns true for every id, including unhandled ones, so the superclass handler is never
        // called from here.
        return true
    }

    private fun clearExitPending() {
        exitPending = false
    }

    // A second back press within one second exits the app
    override fun onBackPressed() {
        if (exitPending) {
            super.onBackPressed()
            exitToast?.cancel()
            System.exit(0)
        } else {
            exitPending = true
            if (exitToast == null) {
                exitToast = Toast.makeText(this,
                        R.string.hint_double_backpress, Toast.LENGTH_SHORT)
            }
            exitToast?.show()
            // Example: presses at 0 ms and 700 ms exit; presses at 0 ms and 1200 ms find the flag
            // already cleared, so the toast shows again.
            Handler().postDelayed({ clearExitPending() }, 1000)
        }
    }

    companion object {
        /**
         * Runs once when the class is first loaded, before any instance exists.
         */
        init {
            Bootstrap.track(MainActivity::class.java)
        }
    }
}

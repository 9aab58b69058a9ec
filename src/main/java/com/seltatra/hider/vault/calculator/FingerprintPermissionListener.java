/*
 * Handles the result of the fingerprint permission request for the calculator screen. When the
 * permission is granted, it starts fingerprint listening. On a denial, temporary or permanent, it
 * shows the same long toast and changes nothing else.
 */
package com.seltatra.hider.vault.calculator;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.Toast;

import com.seltatra.commons.permission.Permission;
import com.seltatra.commons.permission.PermissionCallback;
import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

final class FingerprintPermissionListener implements PermissionCallback {

  private Calculator calculator;

  FingerprintPermissionListener(Calculator calculator) {
    this.calculator = calculator;
  }

  /**
   * Limited to API 23 (M) and later, where FingerprintManager exists; the request code is not
   * checked.
   */
  @Override
  @RequiresApi (api = Build.VERSION_CODES.M)
  public final void onPermissionGranted(int requestCode) {
    // start listening finger print input.
    calculator.startListeningFingerprintUnlock();
  }

  @Override
  public final void onPermissionDenied(Permission permission) {
    // The calculator activity serves as the toast's Context.
    Toast.makeText(calculator, R.string.perm_fingerprint_not_granted, Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onPermissionPermanentlyDenied(Permission permission) {
    Toast.makeText(calculator, R.string.perm_fingerprint_not_granted, Toast.LENGTH_LONG).show();
  }
}

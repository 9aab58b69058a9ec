/*
 * Grants report only the request code, denials the Permission; Calculator chooses between the two
 * denial methods by whether a rationale should still be shown.
 */
package com.seltatra.commons.permission;

/**
 * The answer to a permission request.
 */
public interface PermissionCallback {

    void onPermissionGranted(int requestCode);

    void onPermissionDenied(Permission permission);

    /**
     * Denied with "don't ask again": asking again shows no system prompt.
     */
    void onPermissionPermanentlyDenied(Permission permission);
}

/*
 * Base for the gallery's screens. onResume asks the vault for entry every time the screen comes to
 * the front, not only when it is created, and finishes the screen on refusal. Subclasses replace
 * the layout set here by calling setContentView after super.onCreate.
 */
package com.gaia.ngallery.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;
import com.seltatra.hider.vault.VaultProvider;

/**
 * Base of the gallery's screens: each one is entered through the vault.
 */
public class GalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // false: a PIN is needed and the calculator has been opened instead.
        if (!VaultProvider.getInstance().tryEnter(this)) {
            finish();
        }
    }
}

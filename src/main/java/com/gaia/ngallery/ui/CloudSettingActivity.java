/*
 * A gallery screen that only replaces the base layout with the cloud settings one, so it still
 * finishes on resume whenever the vault refuses entry.
 */
package com.gaia.ngallery.ui;

import android.os.Bundle;

import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

/**
 * The cloud settings screen: its rows are the commons settings views.
 */
public class CloudSettingActivity extends GalleryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_setting);
    }
}

/*
 * Builds a settings row from a layout file that includes a switch view; apart from the parent's
 * setup, its initialization only looks that view up.
 */
package com.seltatra.commons.ui.settings;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

public class SettingEntrySwitchLayout extends SettingEntryLayout {

    public SettingEntrySwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingEntrySwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void initAttributes(@NonNull Context context, @NonNull AttributeSet attrs) {
        super.initAttributes(context, attrs);
        findViewById(R.id.setting_entry_switch);
    }

    /**
     * This layout must also keep the ids the parent class uses, since the title view is used
     * without a null check.
     */
    @Override
    protected final int getLayoutId() {
        return R.layout.layout_setting_entry_switch;
    }
}

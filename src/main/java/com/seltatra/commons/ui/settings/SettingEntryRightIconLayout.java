/*
 * Builds a settings row whose layout adds an image view on the right. That view is filled from the
 * settingRightIcon attribute after the parent class has set up the title and description.
 */
package com.seltatra.commons.ui.settings;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

public class SettingEntryRightIconLayout extends SettingEntryLayout {

    public SettingEntryRightIconLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingEntryRightIconLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Final, so no further subclass can change this chain; the icon view is looked up only after
     * super has inflated the layout.
     */
    @Override
    protected final void initAttributes(@NonNull Context context, @NonNull AttributeSet attrs) {
        super.initAttributes(context, attrs);
        ImageView rightIcon = findViewById(R.id.setting_entry_right_ic);
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.SettingEntryRightIconLayout, 0, 0);
        Drawable drawable = typedArray.getDrawable(R.styleable.SettingEntryRightIconLayout_settingRightIcon);
        typedArray.recycle();
        // Without the icon attribute the image view keeps whatever drawable the layout file gives
        // it.
        if (drawable != null) {
            rightIcon.setImageDrawable(drawable);
        }
    }

    /**
     * The layout must contain every view id the parent class looks up, because setting_entry_title
     * is used without a null check.
     */
    @Override
    protected final int getLayoutId() {
        return R.layout.layout_setting_entry_right_ic;
    }
}

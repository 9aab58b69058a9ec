/*
 * Builds a settings row on the inflated-layout base and configures it from XML attributes in
 * initAttributes: a required title, an optional description and a part of the row that can be
 * hidden. Subclasses supply other layouts that keep the same view ids, and they read their own
 * attributes after calling this version.
 */
package com.seltatra.commons.ui.settings;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.seltatra.commons.ui.FromLayoutFileLayout;
import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

public class SettingEntryLayout extends FromLayoutFileLayout {

    private TextView titleView;
    private AppCompatTextView descriptionView;
    private boolean otherPartHidden = false;

    public SettingEntryLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingEntryLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(@NonNull Context context, @NonNull AttributeSet attrs) {
        // Must run first: the base class inflates the layout here, and the findViewById calls
        // below find nothing without it.
        super.initAttributes(context, attrs);
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.SettingEntryLayout, 0, 0);
        String title = typedArray.getString(R.styleable.SettingEntryLayout_settingTitle);
        // A missing settingTitle aborts construction; the typed array is recycled before the throw
        // because the recycle further down is skipped.
        if (title == null) {
            typedArray.recycle();
            throw new IllegalStateException("title can not be null");
        }
        titleView = findViewById(R.id.setting_entry_title);
        titleView.setText(title);
        String description = typedArray.getString(R.styleable.SettingEntryLayout_settingDescription);
        descriptionView = findViewById(R.id.setting_entry_description);
        // With no description the view is set to GONE, so it takes no space instead of showing an
        // empty line.
        if (description != null) {
            descriptionView.setText(description);
            descriptionView.setVisibility(VISIBLE);
        } else {
            descriptionView.setVisibility(GONE);
        }
        // Defaults to false, so the other part stays visible unless the attribute is set to true.
        otherPartHidden = typedArray.getBoolean(R.styleable.SettingEntryLayout_settingOtherPartHidden, false);
        typedArray.recycle();
        if (otherPartHidden) {
            View otherPart = findViewById(R.id.setting_entry_other_part);
            otherPart.setVisibility(GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        // Used only when the XML does not give fromLayout.
        return R.layout.layout_setting_entry;
    }
}

package com.seltatra.commons;

import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

/**
 * The custom XML attributes of the commons views, declared in res/values/attrs.xml.
 */
public final class CustomAttrs {
    public static final int[] layoutAttrs = R.styleable.FromLayoutFileLayout;
    public static final int layoutIdAttr = R.styleable.FromLayoutFileLayout_fromLayout;

    public static final int[] settingEntryAttrs = R.styleable.SettingEntryLayout;
    public static final int titleAttr = R.styleable.SettingEntryLayout_settingTitle;
    public static final int descriptionAttr = R.styleable.SettingEntryLayout_settingDescription;
    public static final int otherPartHiddenAttr = R.styleable.SettingEntryLayout_settingOtherPartHidden;

    public static final int[] rightIconAttrs = R.styleable.SettingEntryRightIconLayout;
    public static final int rightIconDrawableAttr = R.styleable.SettingEntryRightIconLayout_settingRightIcon;
}

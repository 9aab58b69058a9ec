/*
 * Declares integer identifiers for text appearance and widget styles named for notification
 * elements, with a media variant of each text appearance.
 */
package com.google.firebase;

public final class R$style {
    /**
     * The ten TextAppearance values are consecutive; each media variant except the base one
     * directly follows its plain style.
     */
    public static final int TextAppearance_Compat_Notification = 2131624225;
    public static final int TextAppearance_Compat_Notification_Info = 2131624226;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131624227;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131624228;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624229;
    public static final int TextAppearance_Compat_Notification_Media = 2131624230;
    public static final int TextAppearance_Compat_Notification_Time = 2131624231;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131624232;
    public static final int TextAppearance_Compat_Notification_Title = 2131624233;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131624234;
    /**
     * The two Widget styles are consecutive with each other but separate from the text
     * appearances.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131624355;
    public static final int Widget_Compat_NotificationActionText = 2131624356;
}

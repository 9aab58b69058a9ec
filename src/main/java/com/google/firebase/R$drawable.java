/*
 * Declares integer identifiers for drawable resources named for notification backgrounds and
 * icons, each a compile-time constant that Java inlines into code reading it.
 */
package com.google.firebase;

public final class R$drawable {
    /**
     * Values rise by one in declaration order, so each name maps to a distinct identifier.
     */
    public static final int notification_action_background = 2131165364;
    public static final int notification_bg = 2131165365;
    public static final int notification_bg_low = 2131165366;
    public static final int notification_bg_low_normal = 2131165367;
    public static final int notification_bg_low_pressed = 2131165368;
    public static final int notification_bg_normal = 2131165369;
    public static final int notification_bg_normal_pressed = 2131165370;
    public static final int notification_icon_background = 2131165371;
    public static final int notification_template_icon_bg = 2131165372;
    public static final int notification_template_icon_low_bg = 2131165373;
    public static final int notification_tile_bg = 2131165374;
    public static final int notify_panel_notification_icon_bg = 2131165375;
}

/*
 * Declares integer identifiers for layout resources named as notification templates and action
 * parts, including media and custom variants.
 */
package com.google.firebase;

public final class R$layout {
    /**
     * All fifteen values are consecutive, increasing by one per constant in alphabetical name
     * order.
     */
    public static final int notification_action = 2131361886;
    public static final int notification_action_tombstone = 2131361887;
    public static final int notification_media_action = 2131361888;
    public static final int notification_media_cancel_action = 2131361889;
    /**
     * Narrow and custom variants of big_media each get their own identifier, so choosing a variant
     * means picking a different constant.
     */
    public static final int notification_template_big_media = 2131361890;
    public static final int notification_template_big_media_custom = 2131361891;
    public static final int notification_template_big_media_narrow = 2131361892;
    public static final int notification_template_big_media_narrow_custom = 2131361893;
    public static final int notification_template_custom_big = 2131361894;
    public static final int notification_template_icon_group = 2131361895;
    public static final int notification_template_lines_media = 2131361896;
    public static final int notification_template_media = 2131361897;
    public static final int notification_template_media_custom = 2131361898;
    public static final int notification_template_part_chronometer = 2131361899;
    public static final int notification_template_part_time = 2131361900;
}

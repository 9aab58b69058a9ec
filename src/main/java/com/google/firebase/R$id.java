/*
 * Declares integer identifiers for view IDs, named for parts of notification layouts such as
 * actions, icons, text lines and a chronometer.
 */
package com.google.firebase;

public final class R$id {
    /**
     * Values increase with alphabetical name order but leave gaps, so they are not contiguous;
     * code should use the names rather than arithmetic on the numbers.
     */
    public static final int action0 = 2131230730;
    public static final int action_container = 2131230741;
    public static final int action_divider = 2131230743;
    public static final int action_image = 2131230744;
    public static final int action_text = 2131230753;
    public static final int actions = 2131230755;
    public static final int async = 2131230766;
    public static final int blocking = 2131230770;
    public static final int cancel_action = 2131230777;
    public static final int chronometer = 2131230785;
    public static final int end_padder = 2131230835;
    public static final int forever = 2131230871;
    public static final int icon = 2131230889;
    public static final int icon_group = 2131230890;
    public static final int info = 2131230895;
    public static final int italic = 2131230899;
    /**
     * No line2 constant appears between line1 and line3, which are adjacent values.
     */
    public static final int line1 = 2131230927;
    public static final int line3 = 2131230928;
    public static final int media_actions = 2131230936;
    public static final int normal = 2131230958;
    /**
     * The notification_ constants take consecutive values, as do right_icon and right_side.
     */
    public static final int notification_background = 2131230959;
    public static final int notification_main_column = 2131230960;
    public static final int notification_main_column_container = 2131230961;
    public static final int right_icon = 2131230998;
    public static final int right_side = 2131230999;
    public static final int status_bar_latest_event_content = 2131231051;
    public static final int text = 2131231058;
    public static final int text2 = 2131231059;
    public static final int time = 2131231066;
    public static final int title = 2131231067;
}

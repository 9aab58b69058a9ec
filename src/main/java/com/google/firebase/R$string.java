/*
 * Declares integer identifiers for two string resources; the values are far apart.
 */
package com.google.firebase;

public final class R$string {
    public static final int common_google_play_services_unknown_issue = 2131558476;
    public static final int status_bar_notification_info_overflow = 2131558638;
}

/*
 * Holds two task descriptions, the label and icon shown in the recent-tasks screen, and applies
 * the selected one to an activity. switchToPrimary and switchToSecondary pick slot 0 or 1 and
 * apply it immediately, while refreshTaskDescription reapplies the current pick.
 */
package com.seltatra.hider.vault.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Build;

public class TaskSwitcher {
    private ActivityManager.TaskDescription[] taskDescriptions = new ActivityManager.TaskDescription[2];
    private int currentIndex = 0;

    public TaskSwitcher(ActivityManager.TaskDescription taskDescription1, ActivityManager.TaskDescription taskDescription2, int defIndex) {
        taskDescriptions[0] = taskDescription1;
        taskDescriptions[1] = taskDescription2;
        // defIndex must be 0 or 1, because refreshTaskDescription uses it to index the two-slot
        // array.
        currentIndex = defIndex;
    }

    public final void switchToPrimary(Activity activity) {
        currentIndex = 0;
        refreshTaskDescription(activity);
    }

    public final void switchToSecondary(Activity activity) {
        currentIndex = 1;
        refreshTaskDescription(activity);
    }

    public final void refreshTaskDescription(Activity activity) {
        // setTaskDescription exists only from API 21; on older versions the index still changes
        // but nothing is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.setTaskDescription(taskDescriptions[currentIndex]);
        }
    }
}

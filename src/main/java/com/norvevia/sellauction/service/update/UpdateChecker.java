/*
 * Starts an update check for an activity by building a CheckUpdateTask and executing it. The
 * silent check passes false as the task's second argument and the dialog check passes true. Both
 * only log a null activity.
 */
package com.norvevia.sellauction.service.update;

import com.socks.library.KLog;
import com.norvevia.common.base.BaseActivity;

/**
 * This class is the middle layer for automatically check update.
 */
public class UpdateChecker {
    private static final String TAG = "UpdateChecker";

    /**
     * Checks the lastest update from server silently.
     */
    public static void checkForUpdate(BaseActivity activity) {
        if (activity != null) {
            // Any exception from building or running the task is printed and swallowed, so the
            // silent check never throws to its caller.
            try {
                CheckUpdateTask task = new CheckUpdateTask(activity, false);
                task.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            KLog.d(TAG, "The arg context is null");
        }
    }

    /**
     * Unlike the silent check, this passes true and lets exceptions from the task reach the
     * caller.
     */
    public static void checkForUpdateWithDialog(BaseActivity activity) {
        if (activity != null) {
            CheckUpdateTask task = new CheckUpdateTask(activity, true);
            task.execute();
        } else {
            KLog.d(TAG, "The arg context is null");
        }
    }
}

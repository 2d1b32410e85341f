/* Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk), which no registry serves here: opens no chat; it only logs the request. */
package com.m7.imkfsdk;

import android.app.Activity;
import android.util.Log;

public class KfStartHelper {
    private static final String TAG = "KfStartHelper";

    public KfStartHelper(Activity activity) {
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        Log.i(TAG, "no customer-service chat here (accessId=" + accessId + ", user=" + userName + "/" + userId + ")");
    }
}

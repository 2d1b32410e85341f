/* Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk), which no registry serves here: opens no chat; it tells the user the service is not available. */
package com.m7.imkfsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class KfStartHelper {
    private static final String TAG = "KfStartHelper";
    static final String MESSAGE = "Customer-service chat is not available here";

    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        Log.i(TAG, MESSAGE + " (accessId=" + accessId + ", user=" + userName + "/" + userId + ")");
        if (activity == null) {
            return;
        }
        Runnable show = () -> Toast.makeText(activity, MESSAGE, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}

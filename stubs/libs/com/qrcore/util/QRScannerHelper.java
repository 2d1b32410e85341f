/* Stand-in for the QR scanner helper (com.qrcore.util), which no registry serves here: there is no camera, so startScanner only returns a code that a caller handed in earlier, through the activity's onActivityResult and then the callback, as the scanner screen would. */
package com.qrcore.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;

public class QRScannerHelper {
    private static final String TAG = "QRScannerHelper";

    private static final int REQUEST_CODE_SCAN = 0x5c4;
    private static final String EXTRA_RESULT = "qr_scan_result";

    public interface OnScannerCallBack {
        void onScannerBack(String result);
    }

    private static String pendingResult;

    private final Activity activity;
    private OnScannerCallBack callBack;

    public QRScannerHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCallBack(OnScannerCallBack callBack) {
        this.callBack = callBack;
    }

    /** Hands in the text of a scanned code; the next startScanner call returns it. */
    public static synchronized void handIn(String result) {
        pendingResult = result;
    }

    private static synchronized String takePending() {
        String r = pendingResult;
        pendingResult = null;
        return r;
    }

    /**
     * With a handed-in code, posts onActivityResult(REQUEST_CODE_SCAN, RESULT_OK, intent) to the
     * activity on the main thread; the activity forwards it to onActivityResult here, which calls the
     * callback. Without one, does nothing, as no camera is available.
     */
    public void startScanner() {
        final String result = takePending();
        if (result == null) {
            Log.w(TAG, "no camera available; startScanner returns nothing");
            return;
        }
        final Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, result);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, REQUEST_CODE_SCAN, Activity.RESULT_OK, data);
            } catch (Exception e) {
                Log.e(TAG, "could not deliver result", e);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SCAN || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String result = data.getStringExtra(EXTRA_RESULT);
        if (result != null && callBack != null) {
            callBack.onScannerBack(result);
        }
    }
}

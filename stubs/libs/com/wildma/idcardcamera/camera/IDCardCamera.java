/* Stand-in for IDCardCamera (com.github.wildma:IDCardCamera), which no registry serves here: there is no camera, so openCamera only returns a picture that a caller handed in earlier, through the activity's onActivityResult as the library does. */
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;

public class IDCardCamera {
    private static final String TAG = "IDCardCamera";

    /** Result code the camera screen finishes with. */
    private static final int RESULT_CODE = 0x11;
    private static final String IMAGE_PATH = "image_path";

    private static String pendingPath;

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /** Hands in the path of a picture; the next openCamera call returns it as the shot taken. */
    public static synchronized void handIn(String imagePath) {
        pendingPath = imagePath;
    }

    private static synchronized String takePending() {
        String p = pendingPath;
        pendingPath = null;
        return p;
    }

    /**
     * With a handed-in picture, posts onActivityResult(type, RESULT_CODE, intent with the path) to the
     * activity on the main thread; otherwise does nothing, as no camera is available.
     */
    public void openCamera(final int type) {
        final String path = takePending();
        if (path == null) {
            Log.w(TAG, "no camera available; openCamera(" + type + ") returns nothing");
            return;
        }
        final Intent data = new Intent();
        data.putExtra(IMAGE_PATH, path);
        new Handler(Looper.getMainLooper()).post(() -> deliverResult(activity, type, RESULT_CODE, data));
    }

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }

    private static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, resultCode, data);
        } catch (Exception e) {
            Log.e(TAG, "could not deliver result", e);
        }
    }
}

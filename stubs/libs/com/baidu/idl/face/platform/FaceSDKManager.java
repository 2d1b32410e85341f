/* Stand-in for Baidu face liveness (com.baidu.idl.face.platform), which no registry serves here and which needs a camera and a licence: keeps the config and init state; initialisation always succeeds since there is no licence check. */
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();
    boolean initialized;
    String licenseId;
    String licenseFileName;

    private FaceSDKManager() {
    }

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        this.licenseId = licenseId;
        this.licenseFileName = licenseFileName;
        initialized = true;
        if (callback != null) {
            callback.initSuccess();
        }
    }

    public synchronized FaceConfig getFaceConfig() {
        if (faceConfig == null) {
            faceConfig = new FaceConfig();
        }
        return faceConfig;
    }

    public synchronized void setFaceConfig(FaceConfig config) {
        faceConfig = config;
    }

    public synchronized void release() {
        initialized = false;
    }

    /** Scales the bitmap to the given size; null in, null out. */
    public Bitmap scaleImage(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}

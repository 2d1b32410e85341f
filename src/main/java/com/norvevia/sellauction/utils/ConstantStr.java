/*
 * Shared request codes and permission groups for runtime permission requests; the camera group
 * repeats the storage read/write pair and adds CAMERA.
 */
package com.norvevia.sellauction.utils;

import android.Manifest;

public class ConstantStr {
    //Camera 相关
    public static final int REQUEST_CODE_CAMERA = 1;
    public static final int REQUEST_R_W = 2;

    public static String[] writeAndRead = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    public static String[] needPermissionCamera = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };
}

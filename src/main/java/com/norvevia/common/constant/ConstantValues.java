/*
 * Shared constants: permission request codes, an empty-data message, discount type codes, a page
 * size of 10, payment and share tags, a debug flag, and storage paths under the external storage
 * root.
 */
package com.norvevia.common.constant;

import android.os.Environment;

import com.norvevia.common.base.BaseApplication;

import java.io.File;

public class ConstantValues {

    public static final int REQUEST_CODE_CAMERA = 0x01;
    public static final int REQUEST_R_W = 0X2;

    public static final String NO_DATA = "暂无数据";
    /**
     * Discount kinds as integer codes: full reduction, discount, and none.
     */
    public static final int FULL_REDUCTION = 1;
    public static final int DISCOUNT = 2;
    public static final int EMPTY = 3;
    /**
     * Not the same as IBaseView.PAGESIZE, which is 15.
     */
    public static final int PAGESIZE = 10;
    public static final String PAY_DOCTOR = "PAY_DOCTOR";
    public static final String PAY_DOCTOR_ORDER = "PAY_DOCTOR_ORDER";
    public static final String PAY_HEALTH = "PAY_HEALTH";
    public static final String PAY_ORDER = "PAY_ORDER";
    public static final String SHARE_VIDEO = "SHARE_VIDEO";


    public static final boolean DEBUG = true;

    /**
     * The paths are computed when this class first loads, so BaseApplication.getAppContext() must
     * already return a context by then. IMAGE_PATH and LOG_PATH are the images and log subfolders
     * under this same package-named root.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + BaseApplication.getAppContext().getPackageName();
    public static final String IMAGE_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + BaseApplication.getAppContext().getPackageName() + File.separator + "images";
    public static final String LOG_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + BaseApplication.getAppContext().getPackageName() + File.separator + "log";
}

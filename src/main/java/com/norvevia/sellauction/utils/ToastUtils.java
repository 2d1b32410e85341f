/*
 * Shows short toasts through one eagerly built singleton that holds the last Toast and a Handler
 * on the main looper. showContentToast drops empty text and then runs show on the main thread,
 * posting to that thread when called from elsewhere, so mToast is only read and replaced there.
 */
package com.norvevia.sellauction.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.norvevia.sellauction.MApplication;

/**
 * 全局只保留一个 Toast：新的提示会取消还在显示的旧提示。
 * 可以在任意线程调用，不在主线程时转到主线程显示。
 */
public class ToastUtils {

    private static final ToastUtils instance = new ToastUtils();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast mToast;

    private ToastUtils() {
    }

    public static ToastUtils getSingleInstance() {
        return instance;
    }

    /**
     * 显示一条短提示，空内容不显示
     */
    public void showContentToast(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(content);
        } else {
            mainHandler.post(() -> show(content));
        }
    }

    private void show(String content) {
        Context context = MApplication.getAppContext();
        // With no application context yet, the message is silently dropped.
        if (context == null) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        mToast.show();
    }
}

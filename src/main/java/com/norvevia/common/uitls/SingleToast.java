/*
 * Every message goes through show, which cancels the last toast it made and then builds a short
 * toast on the application context. Call these methods from the main thread.
 */
package com.norvevia.common.uitls;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.norvevia.common.base.BaseApplication;

/**
 * 全局只保留一个 Toast，新的提示替换旧的
 */
public class SingleToast {

    private static final SingleToast instance = new SingleToast();
    private Toast toast;

    public static SingleToast getSingleInstance() {
        return instance;
    }

    public void showMiddleToast(String msg) {
        show(msg, Gravity.CENTER);
    }

    /**
     * The resource id is resolved against the application context's strings before the toast is
     * shown.
     */
    public void showMiddleToast(int msgRes) {
        showMiddleToast(BaseApplication.getAppContext().getString(msgRes));
    }

    public void showButtomToast(String msg) {
        show(msg, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void showButtomToast(int msgRes) {
        showButtomToast(BaseApplication.getAppContext().getString(msgRes));
    }

    private void show(String msg, int gravity) {
        // A null or empty message is ignored and leaves any current toast showing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
        // Only the centered variant sets a gravity; the bottom variant keeps the system's default
        // toast position.
        if (gravity == Gravity.CENTER) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}

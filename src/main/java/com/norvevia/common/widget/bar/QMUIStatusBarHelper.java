/*
 * Named shortcuts for StatusBarUtil.StatusBarLightMode: light sets the flag for dark text, and
 * dark clears that flag so the text is white.
 */
package com.norvevia.common.widget.bar;

import android.app.Activity;

import com.norvevia.common.uitls.StatusBarUtil;

/**
 * 状态栏文字颜色：Light 模式为深色文字，Dark 模式为白色文字
 */
public class QMUIStatusBarHelper {

    public static void setStatusBarLightMode(Activity activity) {
        StatusBarUtil.StatusBarLightMode(activity, true);
    }

    public static void setStatusBarDarkMode(Activity activity) {
        StatusBarUtil.StatusBarLightMode(activity, false);
    }
}

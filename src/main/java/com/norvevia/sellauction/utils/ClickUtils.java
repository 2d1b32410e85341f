/*
 * Debounces clicks across the whole app with one shared timestamp: isFastClick lets a click
 * through only if at least 500 ms have passed since the last click it let through.
 */
package com.norvevia.sellauction.utils;

import android.os.SystemClock;

public class ClickUtils {

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * 上一次放行的点击时间。初值取负的间隔，开机后的第一次点击总会放行。
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    private ClickUtils() {
    }

    /**
     * 是否快速重复点击。true 表示距上一次放行的点击不足 500ms，调用方应直接 return；
     * false 表示放行，并记下这次的时间。被拦下的点击不刷新时间。
     */
    public static synchronized boolean isFastClick() {
        // elapsedRealtime is monotonic, so wall-clock changes have no effect; e.g. a click passes
        // at 1000 ms, one at 1300 is blocked, and one at 1500 passes.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

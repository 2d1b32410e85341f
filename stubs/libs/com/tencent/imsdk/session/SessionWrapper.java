/* Stand-in for Tencent IMSDK v4 (com.tencent.imsdk:imsdk), which no registry serves here: tells whether the code runs in the app's main process. */
package com.tencent.imsdk.session;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public final class SessionWrapper {

    private SessionWrapper() {
    }

    /**
     * True when the current process's name equals the package name (the default process).
     * Secondary processes declared with android:process are named "package:suffix".
     */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        String name = currentProcessName(context);
        return name != null && name.equals(context.getPackageName());
    }

    private static String currentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid && info.processName != null) {
                        return info.processName;
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        return readCmdline();
    }

    /** The process name from /proc/self/cmdline (up to the first NUL byte), or null. */
    private static String readCmdline() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            if (length <= 0) {
                return null;
            }
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            String name = new String(buffer, 0, end, "UTF-8").trim();
            return name.isEmpty() ? null : name;
        } catch (IOException e) {
            return null;
        }
    }
}

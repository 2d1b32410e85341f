package com.norvevia.sellauction;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

/**
 * The host's part of a launch under Robolectric: there is no dex for ARouter to scan, so the route
 * index that the APK scan would give is written where ARouter reads it, before MApplication starts.
 * Each test is a fresh launch: the app's static singletons start as a new process would have them.
 */
public class HostApp extends MApplication {

    private static final String ROUTES = "com.alibaba.android.arouter.routes.";

    @Override
    public void onCreate() {
        set("com.norvevia.common.uitls.SharedPreferencesHelper", "instance", null);
        set("com.norvevia.common.uitls.ActivityTack", "activityList", new java.util.Stack<>());
        set("com.norvevia.sellauction.model.UserInfoManager", "instance", null);
        set("com.norvevia.sellauction.model.UserInfoManager", "user", new com.norvevia.sellauction.entity.LoginEntity());
        set("com.norvevia.sellauction.model.UserInfoManager", "settingEntity", null);
        set("com.norvevia.sellauction.MApplication", "activityCount", 0);
        set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        set("com.norvevia.sellauction.utils.ClickUtils", "lastClickTime", -500L);
        getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                        ROUTES + "ARouter$$Root$$app", ROUTES + "ARouter$$Providers$$app",
                        ROUTES + "ARouter$$Root$$arouterapi", ROUTES + "ARouter$$Providers$$arouterapi")))
                .putString("LAST_VERSION_NAME", "1.0")
                .putInt("LAST_VERSION_CODE", 1)
                .commit();
        super.onCreate();
        // ARouter keeps static state across the tests of one JVM: point it at this Application
        set("com.alibaba.android.arouter.launcher._ARouter", "mContext", this);
        set("com.alibaba.android.arouter.launcher._ARouter", "mHandler", new Handler(Looper.getMainLooper()));
        set(LogisticsCenter.class.getName(), "mContext", this);
    }

    private static void set(String type, String name, Object value) {
        try {
            Field field = Class.forName(type).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * On create, initializes ARouter, counts activities between their create and destroy callbacks,
 * and starts HsyxTask on later launches when SessionWrapper.isMainProcess is true. Static fields
 * hold the face liveness settings and the server time together with the local time it arrived. A
 * name-keyed map lets one page finish another one later.
 */
package com.norvevia.sellauction;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.norvevia.common.base.BaseApplication;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.service.HsyxTask;
import com.tencent.imsdk.session.SessionWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MApplication extends BaseApplication {

    // 活体检测设置（MainActivity.setFaceConfig）
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    public static boolean isLivenessRandom = false;
    public static boolean isOpenSound = true;
    // 0 正常
    public static int qualityLevel = 0;

    // 服务器时间（datetime 接口）和取得它时的本地时间
    public static String dateTime;
    public static long dateTimeMillis;

    private static int activityCount;
    private static final Map<String, Activity> destroyMap = new HashMap<>();

    @Override
    public void onCreate() {
        // This must run before SharedPreferencesHelper.getInstance below, which reads the context
        // that BaseApplication stores here.
        super.onCreate();
        ARouter.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The count goes up on create and down on destroy, so it counts activities not yet
                // destroyed, whether or not they are visible.
                activityCount++;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityCount--;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        // 首次启动在同意协议后由 SplashActivity 初始化，以后每次启动在这里初始化
        if (!SharedPreferencesHelper.getInstance().getBoolean("isFirst", true)
                && SessionWrapper.isMainProcess(this)) {
            // isFirst defaults to true, so this step is skipped when no value has been stored.
            new HsyxTask().initOnMainProcess();
        }
    }

    public static Context getAppContext() {
        return BaseApplication.getAppContext();
    }

    public static int getActivityCount() {
        return activityCount;
    }

    public static void dateTimeSuccess() {
        // Call this right when dateTime is stored, so that both values refer to the same moment.
        dateTimeMillis = System.currentTimeMillis();
    }

    /**
     * 记下稍后要关闭的页面
     */
    public static void addDestroyActivity(Activity activity, String name) {
        // An existing entry under the same name is replaced and is no longer tracked.
        destroyMap.put(name, activity);
    }

    public static void destroyActivity(String name) {
        Activity activity = destroyMap.remove(name);
        // Removing the entry first means each registered page is finished at most once; an unknown
        // name does nothing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}

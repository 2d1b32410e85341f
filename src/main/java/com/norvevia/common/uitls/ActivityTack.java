/*
 * Keeps a process-wide stack of open activities behind a lazily created singleton. Screens add
 * themselves on creation and remove themselves when they go away. The other methods look up,
 * finish or unwind entries from that stack. The stack field is static, so every caller shares the
 * same list.
 */
package com.norvevia.common.uitls;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.Iterator;
import java.util.Stack;

/**
 * 活动管理类
 */
public class ActivityTack {

    private static ActivityTack instance;

    private ActivityTack() {
    }

    /**
     * Double-checked locking builds the single instance only on the first call, and later calls
     * skip the lock.
     */
    public static ActivityTack getInstanse() {
        if (null == instance) {
            synchronized (ActivityTack.class) {
                if (null == instance) {
                    instance = new ActivityTack();
                }
            }
        }
        return instance;
    }

    /**
     * Entries run from the bottom (oldest added) to the top (newest added). add does not check for
     * duplicates.
     */
    private static Stack<Activity> activityList = new Stack<>();

    /**
     * 加入界面
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 退出界面
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        // The contains check turns a null or untracked activity into a no-op. Only the first
        // matching entry is removed.
        if (activity != null && activityList.contains(activity)) {
            activityList.remove(activity);
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Pops from the top, so the newest screen finishes first and the stack is left empty.
        while (!activityList.empty()) {
            Activity activity = activityList.pop();
            if (activity != null) {
                finishAnimtor(activity);
            }
        }
    }

    protected void finishAnimtor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.finishAfterTransition();
        } else {
            activity.finish();
        }
    }

    /**
     * 结束应用
     */
    public void exit(Context context) {
        try {
            finishAllActivity();

            // Finishing comes before killing the process. Any exception is swallowed, so exit
            // never throws.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {

        }
    }

    /**
     * 根据类名取得Activity
     *
     * @param className
     */
    public Activity getActivityByClassName(String className) {
        for (Activity act : activityList) {
            // Substring match, searched from the oldest entry. With "Main", "com.x.MainActivity"
            // and "com.x.MainDetailActivity" both match, and the earlier-added one is returned.
            if (act.getClass().getName().indexOf(className) >= 0) {
                return act;
            }
        }

        return null;
    }

    /**
     * 根据类取得Activity
     *
     * @param cls
     */
    public Activity getActivityByClass(Class cls) {
        for (Activity act : activityList) {
            // Exact class equality, so subclasses of cls do not match.
            if (act.getClass().equals(cls)) {
                return act;
            }
        }

        return null;
    }

    /**
     * 根据类从栈中弹出Activity
     *
     * @param cls
     */
    public void removeActivityByClass(Class cls) {
        try {
            // Removing through the iterator avoids a ConcurrentModificationException. Every entry
            // of that class is removed and finished, without a transition.
            Iterator<Activity> iterator = activityList.iterator();
            while (iterator.hasNext()) {
                Activity act = iterator.next();
                if (act.getClass().equals(cls)) {
                    iterator.remove();
                    act.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出指定实例Activity
     *
     * @param instance
     */
    public void popActivity(Activity instance) {
        removeActivity(instance);

        // instance must not be null: removeActivity ignores null, but finish would then throw.
        instance.finish();

    }


    /**
     * 从栈顶依次弹出Activity,直到遇到该类
     *
     * @param exceptActivity
     */
    public void popUntilActivity(Class exceptActivity) {
        // Walks down from the top. For the stack [A, B, C], popping until A finishes C, then B,
        // then stops at A. If the class is absent, every entry is finished.
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity act = activityList.get(i);
            if (act.getClass().equals(exceptActivity)) {
                break;
            } else {
                popActivity(act);
            }
        }
    }

    /**
     * 保留该类Activity,结束其他类
     *
     * @param exceptActivity
     */
    public void finishAllActivityWithOutThis(Class<?> exceptActivity) {

        Stack<Activity> activityListTmp = new Stack<>();

        while (!activityList.empty()) {
            Activity activity = activityList.pop();
            // Compares simple names, so same-named classes from different packages are kept too.
            // Null entries are dropped.
            if (activity != null && !activity.getClass().getSimpleName().equals(exceptActivity.getSimpleName())) {
                finishAnimtor(activity);
            } else if (activity != null && activity.getClass().getSimpleName().equals(exceptActivity.getSimpleName())) {
                activityListTmp.push(activity);
            }
        }

        if (activityListTmp.size() > 0) {
            // The kept ones were pushed in reverse pop order, so popping them back restores their
            // original order.
            while (!activityListTmp.empty()) {
                activityList.push(activityListTmp.pop());
            }
        }
    }

    public Activity getTopActivity() {
        if (activityList == null || activityList.size() == 0) {
            return null;
        }
        // lastElement is the most recently added activity.
        return activityList.lastElement();
    }
}

/*
 * Supplies the tasks for the startup graph built in HsyxTask. The constructor gives the base
 * factory a lambda that maps each task name to a new Task with a priority, and returns null for
 * any name it does not know. Each nested Task passes its name to the superclass and does its work
 * in run: UI state setup, user info setup, or third-party SDK setup in ThirdTask. StartTask and
 * ServiceTask do nothing when run.
 */
package com.norvevia.sellauction.service;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.anchors.Project;
import com.common.anchors.Task;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.norvevia.common.helper.UiStateManager;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.model.UserInfoManager;

public class HsyxTaskFactory extends Project.TaskFactory {

    public HsyxTaskFactory() {
       // The lambda is called with each name added to the project builder, so every name passed to
       // builder.add needs a case here.
       super(taskName -> {
            switch (taskName) {
                case HsyxTask.UiStatusTask:

                    UiStatusTask uiStatusTask = new UiStatusTask();
                    // UiStatusTask gets the highest priority, 9, UserInfoTask gets 8, and the
                    // service and third-party tasks get 1.
                    uiStatusTask.setPriority(9);
                    return uiStatusTask;

                case HsyxTask.UserTask :
                    UserInfoTask userInfoTask = new UserInfoTask();
                    userInfoTask.setPriority(8);
                    return userInfoTask;

                case HsyxTask.ServiceTask:
                    ServiceTask serviceTask = new ServiceTask();
                    serviceTask.setPriority(1);
                    return serviceTask;
                case HsyxTask.ThirdTask:
                    ThirdTask thirdTask = new ThirdTask();
                    thirdTask.setPriority(1);
                    return thirdTask;
                case HsyxTask.UI_THREAD_TASK:
                    return new StartTask();
                default:
                    return null;
            }
        });
    }

    /**
     * Its run is empty, so it serves only as the anchor that the project depends on.
     */
    public static class StartTask extends Task {

        public StartTask() {
            // 将该任务设置为主线程执行，不可设置异步执行
            super(HsyxTask.UI_THREAD_TASK);
        }

        @Override
        protected void run(String name) {
        }
    }

    public static class UiStatusTask extends Task {

        public UiStatusTask(){
            super(HsyxTask.UiStatusTask);
        }

        @Override
        protected void run(String name) {
            UiStateManager.getInstance().init();
        }
    }



    public static class UserInfoTask extends Task {

        public UserInfoTask(){
            super(HsyxTask.UserTask);
        }

        @Override
        protected void run(String name) {

            UserInfoManager.initInstance();
        }
    }

    public static class ServiceTask extends Task {

        public ServiceTask(){
            super(HsyxTask.ServiceTask);
        }

        @Override
        protected void run(String name) {

        }
    }

    public static class ThirdTask extends Task {

        public ThirdTask(){
            super(HsyxTask.ThirdTask,true);
        }

        @Override
        protected void run(String name) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启InstantRun调试（此方式只适合在开发阶段使用）
            // The SDKs are initialised with MApplication's context, so that context must already
            // be set when this task runs.
            JPushInterface.init(MApplication.getAppContext());
            // 设置开启日志,发布时请关闭日志
            JPushInterface.setDebugMode(true);
            // 将该app注册到微信
            IWXAPI api = WXAPIFactory.createWXAPI(MApplication.getAppContext(), null);
            api.registerApp("YOUR_WX_APP_ID");
            // 友盟统计初始化
            UMConfigure.init(MApplication.getAppContext(), "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE , "pushSecret");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
    }

}

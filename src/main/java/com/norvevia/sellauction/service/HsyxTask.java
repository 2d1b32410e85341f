/*
 * Names the startup tasks and assembles the main-process startup graph. initOnMainProcess adds the
 * four task names to a project whose HsyxTaskFactory turns each name into a task. It makes the
 * project depend on a StartTask and starts the graph from that StartTask with debugging on. The
 * other two init methods do nothing.
 */
package com.norvevia.sellauction.service;

import com.common.anchors.AnchorsManager;
import com.common.anchors.Project;

public class HsyxTask {

    public static final String Project = "PROJECT_1";
    public static final String UI_THREAD_TASK = "UI_THREAD_TASK";
    // 对应TaskFactory中的唯一标识符
    public static final String UiStatusTask = "UiStatusTask";
    public static final String UserTask = "UserTask";
    public static final String ServiceTask= "ServiceTask";
    public static final String ThirdTask= "ThirdTask";



    public void initOnPublicProcess() {

    }

    public void initOnPrivateProcess() {

    }

    public void initOnMainProcess() {
        HsyxTaskFactory factory = new HsyxTaskFactory();
        Project.Builder builder = new Project.Builder(Project, factory);

        // 构建一个有向无环图 加入任务节点
        builder.add(UiStatusTask);

        builder.add(UserTask);

        builder.add(ServiceTask);

        builder.add(ThirdTask);
        // 构建任务流程
        Project project = builder.build();

        HsyxTaskFactory.StartTask startTask =new HsyxTaskFactory.StartTask();
        // The project runs only after startTask, which acts as the root of the graph.
        project.dependOn(startTask);

        AnchorsManager.getInstance()
                .debuggable(true)       // 打开调试
                .start(startTask);   // 开启任务
    }
}

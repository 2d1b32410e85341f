/* Stand-in for a fork of Anchors (startup task graph), which no registry serves here: a named group of tasks that acts as one task in the graph. */
package com.common.anchors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A group of tasks between a start node and an end node. Each added task waits for the start node and
 * the end node waits for all of them, so {@code project.dependOn(t)} makes every task of the project
 * wait for {@code t}, and a task that depends on the project waits for all of its tasks.
 */
public class Project extends Task {

    private final Task startNode;
    private final Task endNode;

    Project(String name) {
        super(name);
        startNode = new MarkerTask(name + "_start");
        endNode = new MarkerTask(name + "_end");
    }

    @Override
    protected void run(String name) {
        // A project has no work of its own; its nodes carry the work.
    }

    @Override
    Task entryNode() {
        return startNode;
    }

    @Override
    Task exitNode() {
        return endNode;
    }

    /** A sync no-op node. */
    private static final class MarkerTask extends Task {
        MarkerTask(String id) {
            super(id);
        }

        @Override
        protected void run(String name) {
        }
    }

    /** Creates tasks from their ids through a {@link TaskCreator}, one instance per id. */
    public static class TaskFactory {
        private final TaskCreator creator;
        private final Map<String, Task> tasks = new HashMap<>();

        public TaskFactory(TaskCreator creator) {
            this.creator = creator;
        }

        synchronized Task getTask(String taskId) {
            Task task = tasks.get(taskId);
            if (task == null) {
                task = creator.createTask(taskId);
                if (task == null) {
                    throw new IllegalArgumentException("no task for id " + taskId);
                }
                tasks.put(taskId, task);
            }
            return task;
        }
    }

    /** Collects the tasks of a project by id. */
    public static class Builder {
        private final String name;
        private final TaskFactory factory;
        private final List<Task> tasks = new ArrayList<>();

        public Builder(String name, TaskFactory factory) {
            this.name = name;
            this.factory = factory;
        }

        /** Adds the factory's task for {@code taskId}; it runs once the project starts. */
        public Builder add(String taskId) {
            Task task = factory.getTask(taskId);
            if (!tasks.contains(task)) {
                tasks.add(task);
            }
            return this;
        }

        public Project build() {
            Project project = new Project(name);
            for (Task task : tasks) {
                task.dependOn(project.startNode);
                project.endNode.dependOn(task);
            }
            if (tasks.isEmpty()) {
                project.endNode.dependOn(project.startNode);
            }
            return project;
        }
    }
}

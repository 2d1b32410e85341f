/* Stand-in for a fork of Anchors (startup task graph; published as com.effective.android:anchors under another package), which no registry serves here: one node of the startup graph. */
package com.common.anchors;

import java.util.ArrayList;
import java.util.List;

/**
 * A unit of startup work. A task runs once all tasks it depends on have finished; an async task runs
 * on a worker thread, a sync one on the thread that started the graph. Among tasks ready at the same
 * time, the higher priority goes first.
 */
public abstract class Task {

    final String id;
    final boolean async;
    volatile int priority;
    /** Tasks that must finish before this one. */
    final List<Task> predecessors = new ArrayList<>();
    /** Tasks that wait for this one. */
    final List<Task> successors = new ArrayList<>();

    public Task(String id) {
        this(id, false);
    }

    public Task(String id, boolean async) {
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("task id must not be empty");
        }
        this.id = id;
        this.async = async;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** The work itself; {@code name} is this task's id. */
    protected abstract void run(String name);

    /** Makes this task (for a project: all of its tasks) wait until {@code task} has finished. */
    public void dependOn(Task task) {
        if (task == null || task == this) {
            return;
        }
        Task self = entryNode();
        Task before = task.exitNode();
        synchronized (Task.class) {
            if (!self.predecessors.contains(before)) {
                self.predecessors.add(before);
                before.successors.add(self);
            }
        }
    }

    /** The node that waits for this task's dependencies (a project overrides it with its start node). */
    Task entryNode() {
        return this;
    }

    /** The node whose end means this task is done (a project overrides it with its end node). */
    Task exitNode() {
        return this;
    }

    @Override
    public String toString() {
        return id + (async ? " (async)" : "");
    }
}

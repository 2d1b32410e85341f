/* Stand-in for a fork of Anchors (startup task graph), which no registry serves here: makes a task from its id. */
package com.common.anchors;

public interface TaskCreator {
    /** The task for {@code taskName}, or null when the name is unknown. */
    Task createTask(String taskName);
}

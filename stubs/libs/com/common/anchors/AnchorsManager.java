/* Stand-in for a fork of Anchors (startup task graph), which no registry serves here: runs a task graph in dependency order. */
package com.common.anchors;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts a task and everything that (directly or through projects) depends on it. A task runs when
 * all of its dependencies in the graph have finished. Async tasks run on a small worker pool. Sync
 * tasks run on the thread that called {@link #start}: those ready during the call run inside it;
 * those that become ready later are posted to that thread's Looper (a thread without a Looper waits
 * inside {@code start} until the whole graph is done).
 */
public final class AnchorsManager {

    private static final String TAG = "Anchors";
    private static final AnchorsManager INSTANCE = new AnchorsManager();

    private volatile boolean debuggable;
    private ThreadPoolExecutor pool;

    private AnchorsManager() {
    }

    public static AnchorsManager getInstance() {
        return INSTANCE;
    }

    /** When on, each task's thread and duration is logged. */
    public AnchorsManager debuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public void start(Task task) {
        if (task == null) {
            return;
        }
        new Run(task.entryNode(), executor()).begin();
    }

    private synchronized ThreadPoolExecutor executor() {
        if (pool == null) {
            int threads = Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()));
            final AtomicInteger count = new AtomicInteger();
            ThreadFactory factory = r -> {
                Thread t = new Thread(r, "anchors-async-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            };
            pool = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                    new PriorityBlockingQueue<Runnable>(), factory);
            pool.allowCoreThreadTimeOut(true);
        }
        return pool;
    }

    private static final Comparator<Task> BY_PRIORITY = (a, b) -> Integer.compare(b.priority, a.priority);

    /** An async job for the pool; higher task priority first. */
    private static final class AsyncJob implements Runnable, Comparable<AsyncJob> {
        final Task task;
        final Runnable body;

        AsyncJob(Task task, Runnable body) {
            this.task = task;
            this.body = body;
        }

        @Override
        public void run() {
            body.run();
        }

        @Override
        public int compareTo(AsyncJob other) {
            return BY_PRIORITY.compare(task, other.task);
        }
    }

    /** One execution of a graph. */
    private final class Run {
        private final Task root;
        private final ThreadPoolExecutor executor;
        private final Thread callerThread = Thread.currentThread();
        private final Looper callerLooper = Looper.myLooper();
        private final Handler callerHandler = callerLooper == null ? null : new Handler(callerLooper);
        /** Dependencies still unfinished, per task of the graph. */
        private final Map<Task, Integer> waiting = new HashMap<>();
        /** Sync tasks ready while start() is still running on the caller thread. */
        private final PriorityQueue<Task> syncReady = new PriorityQueue<>(11, BY_PRIORITY);
        /** Sync tasks handed to a caller thread without a Looper. */
        private final LinkedBlockingQueue<Task> handOff = new LinkedBlockingQueue<>();
        private final long startTime = SystemClock.uptimeMillis();
        private int finished;
        private boolean inStart;

        Run(Task root, ThreadPoolExecutor executor) {
            this.root = root;
            this.executor = executor;
        }

        void begin() {
            List<Task> graph = collect(root);
            synchronized (this) {
                for (Task t : graph) {
                    int count = 0;
                    synchronized (Task.class) {
                        for (Task p : t.predecessors) {
                            if (graph.contains(p)) {
                                count++;
                            }
                        }
                    }
                    waiting.put(t, t == root ? 0 : count);
                }
                inStart = true;
            }
            if (debuggable) {
                Log.d(TAG, "start " + root + ", " + graph.size() + " nodes");
            }
            schedule(root);
            drainSyncOnCaller();
            synchronized (this) {
                inStart = false;
            }
            // With a Looper, sync tasks that become ready later are posted to it (see schedule). Without
            // one, the caller thread keeps running them here until the graph is done.
            if (callerHandler == null) {
                while (true) {
                    synchronized (this) {
                        if (finished == waiting.size()) {
                            break;
                        }
                    }
                    try {
                        Task next = handOff.poll(50, TimeUnit.MILLISECONDS);
                        if (next != null) {
                            execute(next);
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        }

        private List<Task> collect(Task from) {
            List<Task> graph = new ArrayList<>();
            ArrayDeque<Task> queue = new ArrayDeque<>();
            queue.add(from);
            while (!queue.isEmpty()) {
                Task t = queue.poll();
                if (graph.contains(t)) {
                    continue;
                }
                graph.add(t);
                synchronized (Task.class) {
                    queue.addAll(t.successors);
                }
            }
            return graph;
        }

        private void drainSyncOnCaller() {
            while (true) {
                Task next;
                synchronized (this) {
                    next = syncReady.poll();
                }
                if (next == null) {
                    return;
                }
                execute(next);
            }
        }

        private void schedule(final Task task) {
            if (task.async) {
                executor.execute(new AsyncJob(task, () -> execute(task)));
                return;
            }
            boolean onCaller = Thread.currentThread() == callerThread;
            synchronized (this) {
                if (inStart && onCaller) {
                    syncReady.add(task);
                    return;
                }
            }
            if (onCaller) {
                execute(task);
            } else if (callerHandler != null) {
                callerHandler.post(() -> execute(task));
            } else {
                handOff.add(task);
            }
        }

        private void execute(Task task) {
            long begin = SystemClock.uptimeMillis();
            task.run(task.id);
            if (debuggable) {
                Log.d(TAG, "task " + task + " ran on " + Thread.currentThread().getName() + " in "
                        + (SystemClock.uptimeMillis() - begin) + " ms");
            }
            List<Task> ready = new ArrayList<>();
            boolean allDone;
            synchronized (this) {
                finished++;
                List<Task> next;
                synchronized (Task.class) {
                    next = new ArrayList<>(task.successors);
                }
                for (Task s : next) {
                    Integer left = waiting.get(s);
                    if (left != null && left > 0) {
                        waiting.put(s, left - 1);
                        if (left == 1) {
                            ready.add(s);
                        }
                    }
                }
                allDone = finished == waiting.size();
            }
            Collections.sort(ready, BY_PRIORITY);
            for (Task s : ready) {
                schedule(s);
            }
            if (allDone && debuggable) {
                Log.d(TAG, "all " + waiting.size() + " nodes finished in "
                        + (SystemClock.uptimeMillis() - startTime) + " ms");
            }
        }
    }
}

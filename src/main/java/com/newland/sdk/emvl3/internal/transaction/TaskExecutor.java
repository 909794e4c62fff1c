/*
 * Runs the dispatcher's listener calls on background threads. execute wraps each task so that a
 * RuntimeException is logged instead of ending the task unseen. The pool is created lazily and
 * kept in a static field.
 */
package com.newland.sdk.emvl3.internal.transaction;

import com.newland.sdk.emvl3.api.common.util.LoggerUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class TaskExecutor {
    private static ExecutorService executor = createExecutor(5);
    private static ExecutorService fixedExecutor = Executors.newFixedThreadPool(5);
    private static boolean enabled = true;

    public static ExecutorService getExecutor() {
        if (executor == null) {
            executor = createExecutor(5);
        }
        return executor;
    }

    /**
     * Keeps 5 core threads and allows unbounded extra threads that end after 3 seconds idle.
     * SynchronousQueue holds no tasks, so each submit is handed to a free thread or starts a new
     * one and is never queued.
     */
    private static ThreadPoolExecutor createExecutor(int threadCount) {
        if (threadCount < 0) {
            return null;
        }
        return new ThreadPoolExecutor(threadCount, Integer.MAX_VALUE, 3L, TimeUnit.SECONDS, new SynchronousQueue());
    }

    public static void execute(final Runnable runnable) {
        getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    LoggerUtils.e("task failed: " + e);
                }
            }
        });
    }
}

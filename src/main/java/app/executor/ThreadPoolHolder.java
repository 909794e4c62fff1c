/*
 * Holds one shared executor: the static field is built at class load, getExecutor rebuilds it only
 * when it has been set to null, and execute submits work through it.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHolder {

    public static ExecutorService executor = newThreadPool(5);

    static {
        Executors.newFixedThreadPool(5);
    }


    public static ExecutorService getExecutor() {
        if (null == executor) {
            executor = newThreadPool(5);
        }
        return executor;
    }


    public static ThreadPoolExecutor newThreadPool(int corePoolSize) {
        if (0 > corePoolSize) {
            return null;
        }
        // A SynchronousQueue holds no tasks, so each submit needs an idle or new thread; threads
        // above the core count end after 3 idle seconds.
        return new ThreadPoolExecutor(corePoolSize, Integer.MAX_VALUE,
                3L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>());
    }

    public static void execute(Runnable runnable) {
        getExecutor().submit(runnable);
    }
}

package acquire.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

import app.executor.ThreadPoolHolder;

/**
 * Runs work off the main thread (on the pool of {@link ThreadPoolHolder}) or later on it.
 */
public class ThreadPool {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        ThreadPoolHolder.execute(runnable);
    }

    public static void postDelayOnMain(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}

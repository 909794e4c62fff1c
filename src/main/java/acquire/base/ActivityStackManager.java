package acquire.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, in the order they were created; {@link BaseApplication} feeds it.
 */
public class ActivityStackManager {
    private static final List<Activity> STACK = new ArrayList<>();

    static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (STACK) {
                STACK.add(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (STACK) {
                STACK.remove(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    /**
     * @return the last created activity that is not destroyed yet, or null
     */
    public static Activity getTopActivity() {
        synchronized (STACK) {
            return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
        }
    }

    /**
     * @return the last created activity that is neither finishing nor destroyed, or null
     */
    public static Activity getValidTopActivity() {
        synchronized (STACK) {
            for (int i = STACK.size() - 1; i >= 0; i--) {
                Activity activity = STACK.get(i);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
            }
            return null;
        }
    }
}

package acquire.base;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the application context for code that has none at hand and tracks the
 * activities through {@link ActivityStackManager}.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(ActivityStackManager.CALLBACKS);
        // The device service (acquire.sdk.YsdkDeviceServiceProvider.initialiseInstance(this)) is
        // bound here once acquire.sdk is in the build.
    }

    public static Context getAppContext() {
        return sInstance;
    }

    public static String getAppString(int resId) {
        return sInstance.getString(resId);
    }
}

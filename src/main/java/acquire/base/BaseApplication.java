package acquire.base;

import acquire.sdk.YsdkDeviceServiceProvider;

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
        YsdkDeviceServiceProvider.initialiseInstance(this);
    }

    public static Context getAppContext() {
        return sInstance;
    }

    public static String getAppString(int resId) {
        return sInstance.getString(resId);
    }
}

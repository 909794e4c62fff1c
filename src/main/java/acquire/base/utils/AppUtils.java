package acquire.base.utils;

import android.content.Context;

/**
 * The app's name and version as the package manager knows them.
 */
public class AppUtils {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * @return the version name, or "" if the package manager does not know it
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (Exception e) {
            LoggerUtils.e("AppUtils: no version name", e);
            return "";
        }
    }
}

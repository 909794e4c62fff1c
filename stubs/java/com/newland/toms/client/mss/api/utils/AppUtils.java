package com.newland.toms.client.mss.api.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the MSS client library's app helper.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** True when the package is installed on the device. */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

package com.newland.nsdk.core.api.common.utils;

import android.util.Log;

/**
 * Stand-in for the NSDK logger (absent from the tree), written from its callers: android.util.Log.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

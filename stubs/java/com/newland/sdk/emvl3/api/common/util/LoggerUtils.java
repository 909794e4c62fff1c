package com.newland.sdk.emvl3.api.common.util;

import android.util.Log;

/**
 * Stand-in for the EMV L3 library's logger (absent from the tree), written from its callers:
 * android.util.Log under one tag, switched off with configPrint(false).
 */
public class LoggerUtils {

    private static final String TAG = "EMVL3";
    private static volatile boolean enabled = true;

    public static void configPrint(boolean enable) {
        enabled = enable;
    }

    public static void d(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (enabled) {
            Log.v(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (enabled) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }
}

/*
 * Thin wrappers over android.util.Log that write every message under the tag "acquire".
 * String.valueOf turns a null message into the text "null", so Log is never handed null.
 */
package acquire.base.utils;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class LoggerUtils {
    private static final String TAG = "acquire";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String msg, Throwable tr) {
        Log.w(TAG, String.valueOf(msg), tr);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}

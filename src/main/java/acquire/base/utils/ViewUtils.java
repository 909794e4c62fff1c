package acquire.base.utils;

import android.os.SystemClock;

/**
 * Helpers for views and clicks.
 */
public class ViewUtils {
    private static long sLastClickTime;

    /**
     * @param intervalMillis the shortest time between two clicks that both count
     * @return true if the last counted click was less than intervalMillis ago (drop this one)
     */
    public static synchronized boolean isFastClick(int intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < intervalMillis) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}

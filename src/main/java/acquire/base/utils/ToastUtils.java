/*
 * Shows short or long toasts from any thread: the resource-id overloads resolve the text and
 * delegate to the string overloads, which display directly on the main thread or post to a
 * main-looper Handler. Each display cancels the previously shown toast, so a new message replaces
 * the old one.
 */
package acquire.base.utils;

import acquire.base.BaseApplication;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastUtils {
    /**
     * Weak, so this static field never keeps a finished toast reachable; a cleared referent simply
     * means nothing to cancel.
     */
    private static WeakReference<Toast> weakToast;

    public static void showToast(int resId) {
        String msg = BaseApplication.getAppString(resId);
        showToast(msg);
    }

    public static void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()){
            _showToast(msg,Toast.LENGTH_SHORT);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> _showToast(msg,Toast.LENGTH_SHORT));
        }
    }

    public static void showLongToast(int resId) {
        String msg = BaseApplication.getAppString(resId);
        showLongToast(msg);
    }

    public static void showLongToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()){
            _showToast(msg,Toast.LENGTH_LONG);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> _showToast(msg,Toast.LENGTH_LONG));
        }
    }

    private static void _showToast(final String msg, int duration) {
        // A null message, including a null resource string, is silently dropped.
        if (msg == null) {
            return;
        }
        if (weakToast != null && weakToast.get() != null) {
            weakToast.get().cancel();
        }
        Toast toast = Toast.makeText(BaseApplication.getAppContext(), msg, duration);
        toast.show();
        weakToast = new WeakReference<>(toast);
    }
}

/*
 * Switchable wrapper over the Android log: info and error prefix the message and write it under
 * one shared tag, but only while the static flag is set.
 */
package it.custom.printer.api.android.logging;

import android.util.Log;

public class DebugLog
{
    static String tag = "ACME";
    /**
     * Starts false, so nothing is logged until setEnabled(true) is called.
     */
    static boolean enabled = false;

    public DebugLog()
    {
    }

    public static void info(String s)
    {
        if(!enabled)
            return;
        Log.i(tag, (new StringBuilder()).append("[I] ").append(s).toString());
    }

    public static void setEnabled(boolean b)
    {
        enabled = b;
    }

    public static void error(String s)
    {
        if(!enabled)
            return;
        Log.e(tag, (new StringBuilder()).append("[E] ").append(s).toString());
    }
}

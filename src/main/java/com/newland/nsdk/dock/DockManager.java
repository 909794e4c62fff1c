package com.newland.nsdk.dock;

import android.content.Context;

/**
 * dock manager class
 */
public class DockManager {

    /**
     * One shared Dock per process, created on first call. Later calls return it and ignore the
     * context passed.
     */
    private static Dock dock = null;

    /**
     * obtain dock interface
     *
     * @param context
     *         Context
     * @return Dock object
     */
    public static Dock getDock(Context context) {
        if (dock == null) {
            dock = new Dock(context);
        }
        return dock;
    }

}

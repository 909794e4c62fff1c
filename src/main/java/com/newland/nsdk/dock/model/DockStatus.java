package com.newland.nsdk.dock.model;

/**
 * Bit flags for one dock status word. A status can hold several flags at once, so test each flag
 * with isStateOf rather than with equality.
 */
public class DockStatus {

    /**
     * dock open state
     */
    public static final int STATUS_DOCK_ENABLED = 0x1;

    /**
     * dock initialized state
     */
    public static final int STATUS_INITIALIZED = 0x1 << 2;

    /**
     * pairing state
     */
    public static final int STATUS_PARING = 0x1 << 10;

    /**
     * connected state
     */
    public static final int STATUS_CONNECTED = 0x1 << 11;

    /**
     * CCID open state
     */
    public static final int STATUS_CCID_OPEN = 0x1 << 12;

    /**
     * CCID enabled state
     */
    public static final int STATUS_CCID_ENABLE = 0x1 << 13;

    /**
     * get status
     *
     * @param status dock status
     * @param state queried status
     * @return true if state is within the status
     */
    public static boolean isStateOf(int status, int state) {
        // If several flags are OR-ed into state, this is true when any one of them is set, not
        // only when all are.
        return (status & state) != 0;
    }

}

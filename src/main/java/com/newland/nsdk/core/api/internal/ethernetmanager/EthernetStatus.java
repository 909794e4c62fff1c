package com.newland.nsdk.core.api.internal.ethernetmanager;

/**
 * enum of ethernet status<br>
 * This enum has three types of Ethernet status:
 * <ul>
 * <li> -{@link #DISABLED}</li>
 * <li> -{@link #ENABLED}</li>
 * <li> -{@link #UNKNOWN}</li>
 * </ul>
 */
public enum EthernetStatus {
    /**
     * Ethernet status is unknown.<br>
     */
    UNKNOWN,

    /**
     * Ethernet status is enabled.<br>
     */

    ENABLED,

    /**
     * Ethernet status is disabled.<br>
     */
    DISABLED;
}

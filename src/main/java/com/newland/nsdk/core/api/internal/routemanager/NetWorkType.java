package com.newland.nsdk.core.api.internal.routemanager;

/**
 * Network type.
 *
 */
public enum NetWorkType {
    /**
     * Codes are explicit, so reordering constants changes ordinal() but not getCode().
     */
    NET_WORK_MOBILE(0),
    NET_WORK_WIFI(1);

    /**
     * The code.
     */
    private int code;

    /**
     * Construct a new {@code NetWorkType} instance.
     *
     * @param code the network type code
     */
    NetWorkType(int code) {
        this.code = code;
    }

    /**
     * Get the network code.
     *
     * @return the network type code
     */
    public int getCode() {
        return code;
    }
}

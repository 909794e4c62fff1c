package com.newland.rkl.config;

/**
 * Stand-in for the RKL library's location type: the config's LOCATION_TYPE names one of these, and
 * its code goes into the initiation request's L_TYPE (0 cell location, 1 GPS).
 */
public enum LocationType {
    CELL_LOCATION(0, "CELL_LOCATION"),
    GPS(1, "GPS");

    private final int code;
    private final String name;

    LocationType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}

/*
 * Lists the supported protocol types, and each one carries a code string equal to its constant
 * name.
 */
package com.newland.rkl.config;

/**
 * Protocol type.
 */
public enum ProtocolType {
    NLRKI("NLRKI"),
    NLRKIV2("NLRKIV2"),
    FUTUREX("FUTUREX");

    private String code;

    ProtocolType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

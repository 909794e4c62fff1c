package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK enum KeyUsage (absent from the tree): what a symmetric key is for,
 * each with the numeric code callers look it up by.
 */
public enum KeyUsage {
    TR31_KEK(1);

    private final int code;

    KeyUsage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

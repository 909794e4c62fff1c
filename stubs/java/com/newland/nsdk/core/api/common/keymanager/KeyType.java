package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK enum KeyType (absent from the tree): symmetric key algorithms, each
 * with the numeric code callers look it up by.
 */
public enum KeyType {
    DES(1), AES(2);

    private final int code;

    KeyType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

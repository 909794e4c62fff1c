package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK enum KDFType (absent from the tree): key derivation functions.
 */
public enum KDFType {
    HKDF
}

package com.newland.nsdk.core.api.common.crypto;

/**
 * Stand-in for the vendor SDK type MACType (absent from the tree), written from its callers.
 */
public enum MACType {
}

package com.newland.nsdk.core.api.common.crypto;

/**
 * Stand-in for the vendor SDK type PaddingMode (absent from the tree), written from its callers.
 */
public enum PaddingMode {
}

package com.newland.nsdk.core.api.common.pinentry;

/**
 * Stand-in for the vendor SDK type PINBlockMode (absent from the tree), written from its callers.
 */
public enum PINBlockMode {
}

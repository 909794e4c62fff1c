package com.newland.nsdk.core.api.common.pinentry;

/**
 * Stand-in for the vendor SDK type PINBlockMode (absent from the tree): the PIN block format of PIN
 * entry parameters; callers name no constant.
 */
public enum PINBlockMode {
}

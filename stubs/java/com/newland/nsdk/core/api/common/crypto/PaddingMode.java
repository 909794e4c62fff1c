package com.newland.nsdk.core.api.common.crypto;

/**
 * Stand-in for the vendor SDK type PaddingMode (absent from the tree): the padding of symmetric
 * encryption; callers name no constant.
 */
public enum PaddingMode {
}

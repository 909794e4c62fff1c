package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK enum KeyGenerateMethod (absent from the tree): how a key is loaded or generated.
 */
public enum KeyGenerateMethod {
    CLEAR, RANDOM_OUT, TR31
}

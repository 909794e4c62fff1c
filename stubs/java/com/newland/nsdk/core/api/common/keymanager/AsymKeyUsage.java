package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK enum AsymKeyUsage (absent from the tree): what an asymmetric key is for.
 */
public enum AsymKeyUsage {
    AUTH, KEY_DISTRIBUTION
}

package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK enum AsymKeyType (absent from the tree): asymmetric key algorithms.
 */
public enum AsymKeyType {
    RSA
}

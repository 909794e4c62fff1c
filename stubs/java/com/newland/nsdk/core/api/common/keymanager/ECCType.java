package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK enum ECCType (absent from the tree): elliptic curves for key agreement.
 */
public enum ECCType {
    P_256, P_384, P_521
}

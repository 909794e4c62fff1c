package com.newland.nsdk.core.api.common.crypto;

/**
 * Stand-in for the vendor SDK type MACType (absent from the tree): the MAC algorithm a MAC is
 * generated with; callers name no constant.
 */
public enum MACType {
}

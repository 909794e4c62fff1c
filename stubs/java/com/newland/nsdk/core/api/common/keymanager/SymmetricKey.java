package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK type SymmetricKey (absent from the tree), written from its callers.
 */
public class SymmetricKey {
}

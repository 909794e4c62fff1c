package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK type Key (absent from the tree), written from its callers.
 */
public class Key {
}

package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK type DUKPTDerivateKey (absent from the tree), written from its callers.
 */
public class DUKPTDerivateKey {
}

package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK type DUKPTDerivateKey (absent from the tree): a DUKPT key a MAC is
 * generated with; callers read none of its fields.
 */
public class DUKPTDerivateKey {
}

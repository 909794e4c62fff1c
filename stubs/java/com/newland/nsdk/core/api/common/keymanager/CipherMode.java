package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK enum CipherMode (absent from the tree): block cipher modes, by the
 * names CipherType matches against.
 */
public enum CipherMode {
    ECB, CBC, CFB, OFB, CTR, GCM, STREAM, CCM
}

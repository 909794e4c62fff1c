package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK enum KeyInfoID (absent from the tree): the information that can be read about a key.
 */
public enum KeyInfoID {
    CERTIFICATE, KCV
}

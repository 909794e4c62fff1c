/*
 * Lists Triple-DES decryption modes: CBC chaining or ECB block-by-block.
 */
package com.newland.nsdk.core.api.external.devicemanager;

public enum  DecryptionMode {
    TDEA_CBC,
    TDEA_ECB;
}

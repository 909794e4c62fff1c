/*
 * Encoding choice for asymmetric operations: NONE or one of two PKCS variants.
 */
package com.newland.nsdk.core.api.common.crypto;

public enum  AsymEncodingMode {
    NONE,
	PKCS_V15,
	PKCS_V21
}

/*
 * Digest choices for AsymAlgorithmParameters, plus NONE for no digest.
 */
package com.newland.nsdk.core.api.common.crypto;

public enum MessageDigestType {
	NONE,
	SHA1, 
	SHA224, 
	SHA256, 
	SHA384, 
	SHA512,
	SM3,
}

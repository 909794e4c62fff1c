/*
 * Selects the key side of an asymmetric operation: DEFAULT, PUBLIC or PRIVATE.
 */
package com.newland.nsdk.core.api.common.crypto;

public enum AsymCryptoMode {
	DEFAULT,
	PUBLIC,
	PRIVATE
}

/*
 * Bundles the settings for an asymmetric operation: whether the public or private key is used,
 * which digest is applied, and which encoding pads the data. Each field stays null until it is
 * set, and no setter checks a value or ties one field to another.
 */
package com.newland.nsdk.core.api.common.crypto;

public class AsymAlgorithmParameters {

	private AsymCryptoMode cryptoMode;
	private MessageDigestType messageDigestType;
	private AsymEncodingMode encodingMode;

	public AsymCryptoMode getCryptoMode() {
		return cryptoMode;
	}

	public AsymEncodingMode getEncodingMode() {
		return encodingMode;
	}

	public MessageDigestType getMessageDigestType() {
		return messageDigestType;
	}

	public void setCryptoMode(AsymCryptoMode cryptoMode) {
		this.cryptoMode = cryptoMode;
	}

	public void setEncodingMode(AsymEncodingMode encodingMode) {
		this.encodingMode = encodingMode;
	}

	public void setMessageDigestType(MessageDigestType messageDigestType) {
		this.messageDigestType = messageDigestType;
	}
}

/*
 * Bundles the settings for a symmetric cipher call: the block mode, the padding and the
 * initialisation vector. Each is set and read through plain accessors with no checks, and all
 * three start null.
 */
package com.newland.nsdk.core.api.common.crypto;

import com.newland.nsdk.core.api.common.keymanager.CipherMode;

public class AlgorithmParameters {
	private CipherMode cipherMode;
	private PaddingMode paddingMode;
	/**
	 * Holds the array reference passed to setIV; CipherType.isIvRequired marks which cipher types
	 * need one.
	 */
	private byte[] iv;
	public CipherMode getCipherMode() {
		return this.cipherMode;
	}
	public byte[] getIV() {
		return this.iv;
	}

	public PaddingMode getPaddingMode() {
		return this.paddingMode;
	}

	public void setCipherMode(CipherMode cipherMode) {
		this.cipherMode = cipherMode;
	}

	public void setIV(byte[] iv) {
		this.iv = iv;
	}

	public void setPaddingMode(PaddingMode paddingMode) {
		this.paddingMode = paddingMode;
	}

}

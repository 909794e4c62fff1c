/*
 * Result of a symmetric cipher call: the output bytes and a KSN. After the one-argument
 * constructor, getKsn returns null.
 */
package com.newland.nsdk.core.api.common.crypto;

public class CipherOutput {
	private byte[] data = null;
	private byte[] ksn = null;
	
	public CipherOutput(byte[] data) {
		this.data = data;
	}

	public CipherOutput(byte[] data, byte[] ksn) {
		this.data = data;
		this.ksn  = ksn;
	}

	public byte[] getData() {
		return this.data;
	}

	public byte[] getKsn() {
		return this.ksn;
	}
}

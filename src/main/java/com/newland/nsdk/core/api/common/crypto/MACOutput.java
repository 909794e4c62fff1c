/*
 * Result of a MAC call: the MAC bytes and a KSN, both fixed at construction.
 */
package com.newland.nsdk.core.api.common.crypto;

public class MACOutput {
	private byte[] data;
	private byte[] ksn;

	public MACOutput(byte[] data, byte[] ksn) {
		this.data = data;
		this.ksn = ksn;
	}

	public byte[] getData(){
		return this.data;
	}

	public byte[] getKsn(){
		return this.ksn;
	}
}

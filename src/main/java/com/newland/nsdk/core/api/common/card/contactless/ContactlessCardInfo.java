/*
 * Holds the FeliCa IDm and PMm bytes for a contactless card; the setter keeps the array reference
 * it is given.
 */
package com.newland.nsdk.core.api.common.card.contactless;

public class ContactlessCardInfo {
	private byte[] idmpmm; // FeliCa 特殊识别码(依次为id, pmm)
	public byte[] getIDmPMm() {
		return this.idmpmm;
	}
	public void setIDmPMm(byte[] idmpmm) {
		this.idmpmm = idmpmm;
	}
}

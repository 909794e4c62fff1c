/*
 * Mutable holder for one candidate's selection data: two single-byte priorities, a single-byte
 * issuer code table index, and byte arrays for labels, identifiers, language and tag data. Every
 * getter returns the stored array reference and every setter keeps the caller's array, so no
 * copies are made and later edits to an array show through both sides.
 */
package com.newland.sdk.emvl3.api.common.listener;

public class Candidate {

	/**
	 * Byte fields default to 0 and array fields to null until their setter runs.
	 */
	private byte priority;			// Priority indicator for application selection
	private byte terminalPriority;	// Terminal priority indicator
	private byte[] label;				// Application label
	private byte[] preferName;			// Application preferred name
	private byte[] aid;					// Application Identifier (Aid)
	private byte[] kernelId;			// Kernel ID
	private byte[] tag9F0A;
	private byte[] languagePreference;	// Language Preference
	private byte[] extendAid;			// Extend Aid
	private byte issuerCodeTableIndex;	// Issuer Code Table Index
	private byte[] terminalCodeTable;	// Terminal Code Table
	private byte[] customTagData;		// Custom Tag Data
	
	/**
	 * Returns the live internal array, or null if setAID was never called.
	 */
	public byte[] getAID() {
		return aid;
	}

	public byte[] getCustomTagData() {
		return customTagData;
	}

	public byte[] getExtendAID() {
		return extendAid;
	}

	public byte getIssuerCodeTableIndex() {
		return issuerCodeTableIndex;
	}

	public byte[] getKernelID() {
		return kernelId;
	}

	public byte[] getLabel() {
		return label;
	}

	public byte[] getLanguagePreference() {
		return languagePreference;
	}

	public byte[] getPreferName() {
		return preferName;
	}

	/**
	 * Java bytes are signed, so a stored value above 127 comes back negative; mask with 0xFF to
	 * read it unsigned.
	 */
	public byte getPriority() {
		return priority;
	}

	public byte[] getTag9F0A() {
		return tag9F0A;
	}

	public byte[] getTerminalCodeTable() {
		return terminalCodeTable;
	}

	public byte getTerminalPriority() {
		return terminalPriority;
	}

	public void setAID(byte[] aid) {
		this.aid = aid;
	}

	public void setCustomTagData(byte[] customTagData) {
		this.customTagData = customTagData;
	}

	public void setExtendAID(byte[] extendAid) {
		this.extendAid = extendAid;
	}

	public void setIssuerCodeTableIndex(byte issuerCodeTableIndex) {
		this.issuerCodeTableIndex = issuerCodeTableIndex;
	}

	public void setKernelID(byte[] kernelId) {
		this.kernelId = kernelId;
	}

	public void setLabel(byte[] label) {
		this.label = label;
	}
	
	public void setLanguagePreference(byte[] languagePreference) {
		this.languagePreference = languagePreference;
	}

	public void setPreferName(byte[] preferName) {
		this.preferName = preferName;
	}

	public void setPriority(byte priority) {
		this.priority = priority;
	}

	/**
	 * The parameter name differs from the field only in case, so this assignment reaches the field
	 * without needing "this".
	 */
	public void setTag9F0A(byte[] tag9f0A) {
		tag9F0A = tag9f0A;
	}

	public void setTerminalCodeTable(byte[] terminalCodeTable) {
		this.terminalCodeTable = terminalCodeTable;
	}

	public void setTerminalPriority(byte terminalPriority) {
		this.terminalPriority = terminalPriority;
	}

}

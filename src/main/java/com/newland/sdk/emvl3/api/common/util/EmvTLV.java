package com.newland.sdk.emvl3.api.common.util;

import java.util.Arrays;

/**
 * Mutable holder for one tag-length-value entry, with the tag as an int, its tag length, a value
 * length and the value bytes.
 */
public class EmvTLV {
	int tag,tagLen,len;
	byte value[];
	public int getLen() {
		return len;
	}

	public int getTag() {
		return tag;
	}

	public int getTagLen() {
		return tagLen;
	}
	
	public byte[]getValue() {
		return value;
	}

	/**
	 * Sets len on its own; value is not checked against it.
	 */
	public void setLen(int len) {
		this.len = len;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setTagLen(int tagLen) {
		this.tagLen = tagLen;
	}

	public void setValue(byte[] value) {
		this.value = value;
	}


	@Override
	public String toString() {
		// Prints the tag in decimal, and the value shows as "null" if never set.
		return "EmvTLV [tag=" + tag + ", len=" + len + ", value=" + Arrays.toString(value) + "]";
	}
}

/*
 * Gives each font size a fixed int code, 1 to 3, read back through getCode.
 */
package com.newland.nsdk.core.api.external.display;

/**
 * 字号枚举
 * 
 *
 */
public enum FontSize {
	/**
	 * 普通字号
	 */
	NORMAL(1),
	/**
	 * 小字号
	 */
	SMALL(2),
	/**
	 * 大字号
	 */
	LARGE(3);

	public int getCode() {
		return code;
	}

	private int code;

	private FontSize(int code) {
		this.code = code;
	}
}

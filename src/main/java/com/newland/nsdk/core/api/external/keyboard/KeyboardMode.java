package com.newland.nsdk.core.api.external.keyboard;

/**
 * 键盘模式
 * 
 *
 */
public enum KeyboardMode {
	/**
	 * only digits
	 */
	ONLY_DIGITS,

	/**
	 * hex characters
	 */
	HEX_CHARACTERS,

	/**
	 * All Characters
	 */
	ALL_CHARACTERS
}

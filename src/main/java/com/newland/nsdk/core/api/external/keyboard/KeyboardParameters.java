package com.newland.nsdk.core.api.external.keyboard;

/**
 * 键盘参数
 * 
 *
 */
public class KeyboardParameters {

	/**
	 * 最短长度
	 */
	private byte minLen;
	/**
	 * 最长长度
	 */
	private byte maxLen;
	/**
	 * 文字提示id
	 */
	private PromptID promptId;
	/**
	 * 键盘模式
	 */
	private KeyboardMode keyboardMode;


	/**
	 * Returns null until setKeyboardMode is called; getPromptID likewise returns null until set.
	 */
	public KeyboardMode getKeyboardMode() {
		return keyboardMode;
	}

	/**
	 * get the maximum of the inputed numbers
	 * 
	 * @return maximum of the inputed numbers
	 */
	public byte getMaxLen() {
		return maxLen;
	}

	/**
	 * get the minimum of the inputed numbers
	 * 
	 * @return minimum of the inputed numbers
	 */
	public byte getMinLen() {
		return minLen;
	}

	/**
	 * get the id of the prompt information
	 * 
	 * @return the id of the prompt information
	 */
	public PromptID getPromptID() {
		return promptId;
	}

	/**
	 * set the keyboard passphrase mode
	 * 
	 * @param kbm KeyboardMode passphrase mode
	 */
	public void setKeyboardMode(KeyboardMode kbm) {
		this.keyboardMode = kbm;
	}

	/**
	 * set the maximum of the inputted numbers
	 * 
	 * @param maxLen
	 */
	public void setMaxLen(byte maxLen) {
		// byte is signed, so lengths above 127 wrap negative; for example, (byte) 200 is stored as
		// -56.
		this.maxLen = maxLen;
	}

	/**
	 * set the minimum of the inputted numbers
	 * 
	 * @param minLen
	 */
	public void setMinLen(byte minLen) {
		// Stored exactly as given. Nothing here checks it against maxLen, and both default to 0
		// until set.
		this.minLen = minLen;
	}

	/**
	 * set the id of the prompt information
	 * 
	 * @param promptId
	 */
	public void setPromptID(PromptID promptId) {
		this.promptId = promptId;
	}

}

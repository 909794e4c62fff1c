package com.newland.nsdk.core.api.external.pinentry;

/**
 * 扩展脱机PIN输入参数
 * 
 *
 */
public class ExtOfflinePINParameters extends ExtPINEntryParameters {

	/**
	 * 是否启动随机保护模式
	 */
	private boolean isRandomProtectMode;

	/**
	 * @return the isRandomProtectMode
	 */
	public boolean isRandomProtectMode() {
		// Defaults to false; with the is-prefix, the bean property name is randomProtectMode.
		return isRandomProtectMode;
	}

	/**
	 * @param isRandomProtectMode
	 *            the isRandomProtectMode to set
	 */
	public void setRandomProtectMode(boolean isRandomProtectMode) {
		this.isRandomProtectMode = isRandomProtectMode;
	}

}

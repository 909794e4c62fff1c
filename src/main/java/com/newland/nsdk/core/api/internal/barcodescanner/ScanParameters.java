package com.newland.nsdk.core.api.internal.barcodescanner;

/**
 * @ClassName ScanParameters
 * @Description 条形码解码外部传递参数
 */
public class ScanParameters {
	/**
	 * 超时时间
	 */
	private int timeout = 3* 1000;

	/**
	 * 聚焦模式
	 */
	private int focusMode = 1;

	/**
	 * 声音开关
	 */
	private boolean soundSwitcher = false;
	
	public int getFocusMode() {
		return focusMode;
	}

	public int getTimeout() {
		return timeout;
	}

	public boolean isSoundSwitcher() {
		return soundSwitcher;
	}

	/**
	 * 设置对焦模式
	 * @param focusMode 对焦模式
	 */
	public void setFocusMode(int focusMode) {
		this.focusMode = focusMode;
	}

	public void setSoundSwitcher(boolean soundSwitcher) {
		this.soundSwitcher = soundSwitcher;
	}

	/**
	 * 设置超时时常
	 * @param timeout 间隔时常<br>
 	                   默认3s
	 */
	public void setTimeout(int timeout) {
		// Stored as given, with no range check. The default of 3 * 1000 = 3000 matches the 3 s
		// noted above, so the unit is milliseconds.
		this.timeout = timeout;
	}
}

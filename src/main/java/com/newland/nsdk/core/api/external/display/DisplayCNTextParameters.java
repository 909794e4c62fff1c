/*
 * Adds a display duration and an X/Y position to the inherited text settings; the setters store
 * values as given and the getters return them unchanged.
 */
package com.newland.nsdk.core.api.external.display;

/**
 * 中文参数设置
 */
public class DisplayCNTextParameters extends DisplayTextParameters {

	/**
	 * 中文显示的时长，通知类提示才会用这个参数，传0表示不自动消失
	 */
	private int timeout;
	/**
	 * 显示坐标X
	 */
	private int xCoordinate;
	/**
	 * 显示坐标Y
	 */
	private int yCoordinate;
	public int getTimeout() {
		return timeout;
	}
	public int getXCoordinate() {
		return xCoordinate;
	}
	public int getYCoordinate() {
		return yCoordinate;
	}
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	/**
	 * Any int, including a negative one, is kept as is.
	 */
	public void setXCoordinate(int xCoordinate) {
		this.xCoordinate = xCoordinate;
	}
	public void setYCoordinate(int yCoordinate) {
		this.yCoordinate = yCoordinate;
	}
	
}

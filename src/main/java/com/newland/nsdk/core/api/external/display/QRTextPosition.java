package com.newland.nsdk.core.api.external.display;

/**
 * 二维码文本位置
 * 
 *
 */
public enum QRTextPosition {

	/**
	 * 文本在底部
	 */
	BOTTOM,

	/**
	 * 文本在顶部
	 */
	TOP;
}

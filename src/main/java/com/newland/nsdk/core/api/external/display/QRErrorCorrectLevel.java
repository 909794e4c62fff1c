package com.newland.nsdk.core.api.external.display;

/**
 * 二维码纠错等级
 * 
 *
 */
public enum QRErrorCorrectLevel {

	/**
	 * 7%纠错率
	 */
	LEVEL_0,

	/**
	 * 15%纠错率
	 */
	LEVEL_1,

	/**
	 * 25%纠错率
	 */
	LEVEL_2,

	/**
	 * 30%纠错率
	 */
	LEVEL_3
}

package com.newland.nsdk.core.api.external.display;

/**
 * 二维码掩膜等级
 * 
 *
 */
public enum QRMask {

	/**
	 * 掩膜等级0
	 */
	MASK_0,

	/**
	 * 掩膜等级1
	 */
	MASK_1,

	/**
	 * 掩膜等级2
	 */
	MASK_2,

	/**
	 * 掩膜等级3
	 */
	MASK_3,

	/**
	 * 掩膜等级4
	 */
	MASK_4,

	/**
	 * 掩膜等级5
	 */
	MASK_5,

	/**
	 * 掩膜等级6
	 */
	MASK_6,

	/**
	 * 掩膜等级7
	 */
	MASK_7;
}

package com.newland.nsdk.core.api.common.crypto;

/*
 *  KCV 生成模式
 * 
 */
public enum KCVMode {
	/**
	 * NONE comes before ZERO, so the documented default is not ordinal 0.
	 */
	NONE,
	/**
	 * 对明文使用8/16字节0x00参与KCV生成（默认）
	 */
	ZERO,
	/*
	 * 对明文使用8/16字节val参与KCV生成
	 */
	VAL,
	/**
	 * 根据入参 data 参与KCV生成
	 */
	DATA,
	/**
	 * AES密钥的KCV由CMAC方式生成
	 */
	CMAC
}

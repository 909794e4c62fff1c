package com.newland.nsdk.core.api.common.crypto;

/*****************
 * 计算MAC模式
 * 
 **/
public enum MACMode {
	/**
	 * ANSI X9.9 Retail MAC，使用密钥的左DES算法，然后再加上密钥的右DES算法，每个8字节的分组输出结果会参与到下一分组的计算
	 */
	LAST,
	/**
	 * ANSI X9.9 MAC, 使用密钥的左DES算法，然后对结果进行分组，依次计算的结果会参与到下一分组的计算，不带X9.19补偿算法
	 */
	X99,
	/**
	 * ANSI X9.19 Retail MAC，使用密钥的左DES算法，然后再加上密钥的右DES算法，每个8字节的分组输出结果会参与到下一分组的计算，
	 * 带X9.19补偿算法
	 */
	X919,
	/**
	 * 银联ECB MAC，使用密钥的左DES算法
	 */
	UNIONPAY_ECB,
	/**
	 * 以AES模式计算MAC
	 */
	AES
}

package com.newland.nsdk.core.api.internal.emvl2.type;

/**
 * 公钥结构体
 *
 */
public class publickey {
	/**
	 * 模数长度
	 */
	public int pk_mod_len;
	/**
	 * 公钥模数
	 */
	public byte pk_modulus[] = new byte[248];
	/**
	 * 公钥指数
	 */
	public byte pk_exponent[] = new byte[3];
}

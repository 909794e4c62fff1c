package com.newland.nsdk.core.api.internal.emvl2.type;

/**
 * 
 *  AID定义结构体
 *  
 */
public class aidlist_emv {
	/**
	 * AID长度
	 */
	public int aidLen;
	/**
	 * AID
	 */
	public byte aid[] = new byte[16];
	/**
	 * 标签处理方法
	 */
	public int aidOpt;		//TAGDEF_ADDITION(0)，TAGDEF_REPLACE(1)
	/**
	 * 代码表
	 */
	public byte codeTable[] = new byte[2];
	/**
	 * 保留
	 */
	public byte resv[] = new byte[2];
	/**
	 * 标签数量
	 */
	public int tagDefCount;
	/**
	 * 存放标签属性的数组
	 */
	public emvTagAttr tagDefs[] = new emvTagAttr[100];
}

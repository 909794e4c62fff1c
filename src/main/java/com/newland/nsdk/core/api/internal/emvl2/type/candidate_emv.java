package com.newland.nsdk.core.api.internal.emvl2.type;

/**
 *  候选AID结构体
 *  
 */
public class candidate_emv {
	/**
	 * API序号集
	 */
	public byte api;
	/**
	 * 代码表
	 */
	public byte codeTable;
	/**
	 * 应用名称长度
	 */
	public int adfLen;
	/**
	 * AID list entry in EMV Kernel
	 */
	public aidlist_emv aidList = new aidlist_emv();	
	/**
	 * 应用名称
	 */
	public byte adfName[] = new byte[16];
	/**
	 *  应用标签
	 */
	public byte label[] = new byte[17];
	/**
	 * 首选应用名称
	 */
	public byte apn[] = new byte[17];
	/**
	 * 语言
	 */
	public byte language[] = new byte[9];
	/**
	 * 标签数据大小
	 */
	public int tagDataSize;
	/**
	 * 标签数据
	 */
	public byte tagData[] = new byte[256];
}

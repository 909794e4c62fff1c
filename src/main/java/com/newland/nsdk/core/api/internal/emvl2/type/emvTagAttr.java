package com.newland.nsdk.core.api.internal.emvl2.type;

/**
 * 标签属性值结构体
 * 
 */
public class emvTagAttr {
	/**
	 * 格式化器
	 */
	public int format;
	/**
	 * 最大长度
	 */
	public int maxLen;
	/**
	 * 最小长度
	 */
	public int minLen;
	/**
	 * 来源
	 */
	public int source;
	/**
	 * 标签
	 */
	public int tag;
	/**
	 * 模板1
	 */
	public int template1;
	/**
	 * 模板2
	 */
	public int template2;
}

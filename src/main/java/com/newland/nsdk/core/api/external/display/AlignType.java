package com.newland.nsdk.core.api.external.display;

/**
 * 对齐方式枚举
 * 
 *
 */
public enum AlignType {
	/**
	 * 默认，自适应
	 */
	DEFAULT,
	/**
	 * 左对齐
	 */
	LEFT,
	/**
	 * 居中
	 */
	CENTER,
	/**
	 * 右对齐
	 */
	RIGHT
}

package com.newland.nsdk.core.api.external.display;

/**
 * 文字显示参数
 * 
 *
 */
public class DisplayTextParameters {

	/**
	 * 颜色
	 */
	private int fontColor = -1;
	/**
	 * 字体大小
	 */
	private FontSize fontSize = null;
	/**
	 * 对齐方式
	 */
	private AlignType alignType = null;

	/**
	 * 获取文字对齐方式
	 * 
	 * @return 返回对齐方式
	 */
	public AlignType getAlignType() {
		// Returns null until set; getFontSize also starts as null.
		return alignType;
	}

	/**
	 * 获取字体颜色
	 * 
	 * @return 返回字体颜色
	 */
	public int getFontColor() {
		// Returns -1 until a color is set, so an explicit -1 looks the same as unset.
		return fontColor;
	}

	/**
	 * 获取字体大小
	 * 
	 * @return 返回字体大小
	 * @see FontSize
	 */
	public FontSize getFontSize() {
		return fontSize;
	}

	/**
	 * 设置字体对齐方式
	 * 
	 * @param alignType
	 *            字体对齐方式，对齐方式枚举
	 * @see AlignType
	 */
	public void setAlignType(AlignType alignType) {
		this.alignType = alignType;
	}

	/**
	 * 设置字体颜色，默认值为-1
	 * 
	 * @param fontColor
	 *            字体颜色
	 * @see #getFontColor()
	 */
	public void setFontColor(int fontColor) {
		// Passing -1 restores the default state.
		this.fontColor = fontColor;
	}

	/**
	 * 设置字体大小
	 * 
	 * @param fontSize
	 *            字体大小枚举
	 */
	public void setFontSize(FontSize fontSize) {
		this.fontSize = fontSize;
	}

}

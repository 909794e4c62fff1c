package com.newland.nsdk.core.api.external.display;

import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * 显示模块
 * 
 *
 */
public interface ExtDisplay extends com.newland.nsdk.core.api.common.Module {

	/**
	 * 清屏
	 * 
	 * @throws NSDKException - 统一异常
	 */
	void clearScreen() throws NSDKException;

	/**
	 * 显示文本
	 * 
	 * @param lines 文本数组
	 * @param displayParam 显示参数
	 * @throws NSDKException - 统一异常
	 */
	void displayText(String[] lines,DisplayTextParameters displayParam) throws NSDKException;

	/**
	 * 自动清屏设置开关
	 * <li>作用针对displaytext</li>
	 * @param autoClear true表示每次显示文字时自动清屏,false表示叠加显示文字
	 * @throws NSDKException - 统一异常
	 */
	void setAutoClearScreen(boolean autoClear) throws NSDKException;

	/**
	 * 加载图片，位深度为1
	 * 
	 * @param index 加载到的如图片编号索引，如[0x00,0x16]
	 * @param imgData 图片数据。
	 * @param displayListener displayListener
	 * @see DisplayListener#onError(int, String)
	 * @throws NSDKException - 统一异常
	 */
	void loadImage(byte index, byte[] imgData, DisplayListener displayListener) throws NSDKException;

	/**
	 * 根据编号显示加载的图片，位深度为1
	 * 
	 * @param index 图片编号索引，如[0x00,0x16]
	 * @param x X坐标像素值
	 * @param y Y坐标像素值
	 * @see DisplayListener#onError(int, String)
	 * @throws NSDKException - 统一异常
	 */
	void displayImage(byte index, int x, int y) throws NSDKException;

	/**
	 * 显示图片
	 * <li>传入数据格式为emvl格式，只能显示rgb565</li>
	 * @param imgData 图片数据
	 * @param x X坐标像素值
	 * @param y Y坐标像素值
	 * @see DisplayListener#onError(int, String)
	 * @throws NSDKException - 统一异常
	 */
	void displayImage(byte[] imgData, int x, int y,DisplayListener displayListener) throws NSDKException;

	/**
	 * 加载彩色图片
	 * 
	 * @param index 加载到的如图片编号索引，如[0x00,0x16]
	 * @param imgData 图片数据
	 * @see DisplayListener#onError(int, String)
	 * @throws NSDKException - 统一异常
	 */
	void loadColorImage(byte index, byte[] imgData, DisplayListener displayListener) throws NSDKException;

	/**
	 * 根据编号显示加载的彩色图片
	 * 
	 * @param index 彩色图片编号索引，如[0x00,0x16]
	 * @param mode 彩色图显示模式
	 * @param dcip 位置参数
	 * @see DisplayListener#onError(int, String)
	 * @throws NSDKException - 统一异常
	 */
	void displayColorImage(byte index, int mode, DisplayColorImageParameters dcip) throws NSDKException;

	/**
	 * 显示彩色图片
	 * 
	 * @param imgData 图片数据
	 * @param isLoad true表示同时加载到指定编号的图片,false表示不加载
	 * @param dcip 加载到的显示位置和模式
	 * @param displayListener 显示监听
	 * @see DisplayListener#onError(int, String)
	 * @throws NSDKException - 统一异常
	 */
	void displayColorImage(byte[] imgData, boolean isLoad,DisplayColorImageParameters dcip,DisplayListener displayListener) throws NSDKException;

	/**
	 * 在指定区域显示二维码
	 * 
	 * @param qrData 待转换数据
	 * @param qrccp 二维码参数
	 * @param displayListener 显示监听
	 * @see DisplayListener#onError(int, String)
	 * @throws NSDKException - 统一异常
	 */
	void displayQRImage(byte[] qrData, DiaplayQRImageParameters qrccp,DisplayListener displayListener) throws NSDKException;

	/**
	 * 回到首页
	 * @throws NSDKException
	 */
	void backToHome() throws NSDKException;
}

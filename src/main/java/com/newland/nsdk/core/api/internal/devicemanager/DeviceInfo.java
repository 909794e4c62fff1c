package com.newland.nsdk.core.api.internal.devicemanager;

import com.newland.nsdk.core.api.common.card.contact.ContactCardSlot;

import java.util.ArrayList;

/**  
 * @ClassName DeviceInfo
 * @Description 设备信息接口
 */
public interface DeviceInfo {
	/**
	 * 获取安卓版本
	 * @return int 当前安卓的版本号
	 */
	int getAndroidVersion();
	/**
	 * 设备客编
	 * @return String
	 */
	String getCustomerID();

	/**
	 * 设备型号
	 * @return String
	 */
	String getDeviceModel();

	/**
	 * 是否支持打印
	 * @return boolean
	 */
	boolean isSupportPrint();

	/**
	 * 是否支持蜂鸣
	 * @return boolean
	 */
	boolean isSupportBeep();

	/**
	 * 是否支持副屏
	 * @return int
	 */
	int isSupportSubScreen();

	/**
	 * 是否支持键盘灯
	 * @return int
	 */
	int getLEDConfig();
	
	/**
	 *  是否存在安全模块
	 * @return boolean
	 */
	boolean isSupportSam();

	/**
	 * 是否支持磁条卡
	 * @return boolean
	 */
	boolean isSupportMagCard();

	/**
	 * 是否支持IC卡
	 * @return boolean
	 */
	boolean isSupportICCard();

	/**
	 * 是否支持非接
	 * @return boolean
	 */
	boolean isSupportQuickPass();

	/**
	 * 设备软件版本信息
	 * @return String
	 */
	String getFirmwareVer();

	/**
	 * 设备硬件版本信息
	 * @return String
	 */
    String getPN();

	/**
	 * 设备序列号信息
	 * @return String
	 */
    String getSN();

	/**
	 * 是否支持摄像头
	 * @return boolean
	 */
	boolean isSupportCamera();

	/**
	 * 获取可用设备中的卡座列表(非当前连接终端的卡座列表)
	 * @return
	 */
	ArrayList<ContactCardSlot> getContactCardSlots();

	/**
	 * 是否支持Pinpad口
	 * @return boolean
	 */
	boolean isSupportPinpadPort();

	/**
	 * 是否支持扫描枪(The barrel of terminal)
	 * @return
	 */
	boolean isSupportOffline();

	/**
	 * Returns a boolean, unlike isSupportSubScreen and getLEDConfig above, which return an int
	 * despite their yes/no wording. Callers must not treat those two the same way.
	 */
	boolean isSupport232Port();


	/**
	 * None of these capability queries declares NSDKException, so a failed lookup cannot surface
	 * as a checked exception here.
	 */
	boolean isSupportUSB();
	boolean isSupportGuestDisplay();
	boolean isSupportCashBox();
	boolean isSupportEthernet();
	/**
	 * 是否支持GPS
	 * @return boolean
	 */
	boolean isSupportGPS();

	/**
	 * 获取Contactless 厂商版本
	 * @return String
	 */

	String getContactlessVer();

	/**
	 * 获取扫描仪配置
	 *
	 * @return ScannerConfig 扫描仪配置
	 */
	ScannerConfig getScannerConfig();

}

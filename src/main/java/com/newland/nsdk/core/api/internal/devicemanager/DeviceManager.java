package com.newland.nsdk.core.api.internal.devicemanager;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

import java.util.Date;

/** 
 * @ClassName DeviceManager
 * @Description 设备管理接口
 */
public interface DeviceManager extends Module {
	/**
	 * 获取设备信息
	 * @return DeviceInfo
	 * @throws NSDKException 异常
	 */
	DeviceInfo getDeviceInfo() throws NSDKException;

	/**
	 * 获取POS机当前系统日期
	 * @return Date
	 * @throws NSDKException 异常
	 */
	Date getPOSDate() throws NSDKException;

	/**
	 * 获取NSDK SDK版本
	 * @return String
	 */
	String getSDKVersion();

	/**
	 * 获取设别是否存在各类篡改
	 * @return TamperStatus
	 * @throws NSDKException 异常
	 */
	TamperStatus getTamperStatus() throws NSDKException;

	/**
	 * 设置POS机当前的系统日期(用户谨慎使用)
	 * @param date 目标日期
	 * @throws NSDKException 异常
	 */
	void setPOSDate(final Date date) throws NSDKException;

	/**
	 * Unlike getDeviceInfo and getTamperStatus, this declares no NSDKException. It gives only a
	 * yes/no answer, with none of the detail that TamperStatus carries.
	 */
	boolean isExistSecurityModule();
}

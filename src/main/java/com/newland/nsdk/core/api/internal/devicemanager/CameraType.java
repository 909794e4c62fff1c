package com.newland.nsdk.core.api.internal.devicemanager;

/**
 * @ClassName CameraType
 * @Description 相机类型
 */
public enum CameraType {
	/**
	 * 后置摄像头
	 */
	BACK,
	/**
	 * 前置摄像头
	 */
	FRONT,
	/**
	 * 支付摄像头
	 */
	PAYMENT
}

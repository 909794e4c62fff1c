package com.newland.nsdk.core.api.external.led;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.led.LEDColor;
import com.newland.nsdk.core.api.common.led.LEDState;

/**
 * 
 * 扩展LED灯模块
 * 
 *
 */
public interface ExtLED extends com.newland.nsdk.core.api.common.Module {

	/**
	 * 设置灯状态
	 * 
	 * @param colors
	 *            灯颜色
	 * @param state
	 *            灯状态
	 * @throws NSDKException
	 *             NSDK异常
	 */
	void setState(LEDColor[] colors, LEDState state) throws NSDKException;

}

package com.newland.nsdk.core.api.internal.beeper;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

/**  
 * @ClassName Beeper
 * @Description 蜂鸣器接口
 */
public interface Beeper extends Module {

	/**
	 * 蜂鸣
	 * @param time 单位毫秒
	 * @param delay 延时
	 * @throws NSDKException
	 *
	 */
	void beep(final int time, final int delay) throws NSDKException;
}

package com.newland.nsdk.core.api.internal.card.contactless;

import com.newland.nsdk.core.api.common.card.Card;
import com.newland.nsdk.core.api.common.card.contactless.ActivationResult;
import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * 非接触卡接口.
 */
public interface ContactlessCard extends Card {
	/**
	 * 激活非接触卡
	 * 
	 * @return 激活成功后返回的卡片数据.
	 * @throws NSDKException 激活卡片异常时抛出
	 */
	ActivationResult activate() throws NSDKException;

	/**
	 * 让卡状态停止.
	 * 
	 * @throws NSDKException 停止卡异常时抛出
	 */
	void deactivate() throws NSDKException;
}

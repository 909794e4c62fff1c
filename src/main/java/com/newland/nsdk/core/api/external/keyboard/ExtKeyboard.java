package com.newland.nsdk.core.api.external.keyboard;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.Key;

/**
 * 键盘模块
 * 
 *
 */
public interface ExtKeyboard extends com.newland.nsdk.core.api.common.Module {
	/**
	 * 输入开始
	 * 
	 * @param key 密钥
	 * @param keyIndex 密钥索引
	 * @param keyboardParameters 键盘参数
	 * @param keyboardListener 输入监听
	 * @throws NSDKException - 统一异常
	 * @see KeyboardListener#onSuccess(int, byte[])
	 * @see KeyboardListener#onCancel()
	 * @see KeyboardListener#onTimeout()
	 */
	void startKeyEntry(Key key,int keyIndex,KeyboardParameters keyboardParameters,KeyboardListener keyboardListener) throws NSDKException;

	/**
	 * 取消输入
	 * <li>即调用了startKeyEntry必须先取消</li>
	 * @throws NSDKException - 统一异常
	 */
	void cancelKeyEntry() throws NSDKException;

}

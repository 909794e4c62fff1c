package com.newland.nsdk.core.api.external.keyboard;

/**
 * 键盘监听
 * 
 *
 */
public interface KeyboardListener {
	/**
	 * 超时
	 */
	void onTimeout();

	/**
	 * 成功
	 * 
	 * @param keySize 大小
	 * @param ksn 密钥序列号
	 */
	void onSuccess(int keySize, byte[] ksn);

	/**
	 * send when keyboard input canceled,including input cancel button and power off
	 */
	void onCancel();

	/**
	 * 错误
	 * 
	 * @param errCode 错误码
	 * @param errMsg 错误信息
	 */
	void onError(int errCode, String errMsg);
}

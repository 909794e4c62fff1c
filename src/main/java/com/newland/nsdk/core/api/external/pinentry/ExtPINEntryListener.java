package com.newland.nsdk.core.api.external.pinentry;

/**
 * 扩展PIN输入监听
 * 
 *
 */
public interface ExtPINEntryListener {

	/**
	 * Online and offline entries report success through separate callbacks with different
	 * arguments.
	 */
	public abstract void onOnlineSuccess(int pinLen, byte[] pinBlock, byte[] ksn);

	public abstract void onOfflineSuccess(int resultCode, byte[] capk, byte[] cert);
	/**
	 * 超时
	 */
	void onTimeout();

	/**
	 * 取消
	 */
	void onCancel();

	/**
	 * 错误回调
	 * 
	 * @param errorCode
	 *            错误码
	 * @param message
	 *            错误描述
	 */
	void onError(int errorCode, String message);


}

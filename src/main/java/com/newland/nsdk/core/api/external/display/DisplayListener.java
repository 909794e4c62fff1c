package com.newland.nsdk.core.api.external.display;

/**
 * 显示监听
 * 
 *
 */
public interface DisplayListener {

	/**
	 * 显示动作成功
	 */
	void onSuccess();

	/**
	 * 显示动作失败
	 * 
	 * @param errCode
	 *            错误码
	 * @param errMsg
	 *            错误信息
	 */
	void onError(int errCode, String errMsg);

}

package com.newland.nsdk.core.api.external.display;

/**
 * 中文提示通知类型
 */
public enum CNTextNotifyType {
	/**
	 * 交易成功 
	 */
	TRANSACTION_SUCCESS,
	/**
	 * 交易失败
	 */
	TRANSACTION_FAILED,
	/**
	 * 交易超时
	 */
	TRANSACTION_TIMEOUT,
	/**
	 * 交易取消
	 */
	TRANSACTION_CANCELLED
}

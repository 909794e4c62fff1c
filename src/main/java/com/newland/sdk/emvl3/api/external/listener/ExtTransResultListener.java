/*
 * A single callback that receives an ExtTransactionResult object.
 */
package com.newland.sdk.emvl3.api.external.listener;

public interface ExtTransResultListener {
	/**
	 * 交易结果
	 * 
	 * @param transactionResult
	 */
	void onTransResult(ExtTransactionResult transactionResult);
}

/*
 * A single callback that receives a transaction result as two integer values.
 */
package com.newland.sdk.emvl3.api.internal.listener;

public interface TransResultListener {
	void transResult(int data_len, int data);
}

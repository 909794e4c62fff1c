package com.newland.sdk.emvl3.api.common.listener;

/**
 * Callback through which user interface events arrive as a type code plus raw bytes.
 */
public interface UIEventListener {

	/**
	 *
	 * @param eType	Event Type
	 * @param eData Event Data
	 */
	public void uiEvent(int eType, byte[] eData);
}

/*
 * Combines UI-event, APDU and transaction-result callbacks for the completion step, and adds a
 * voice-referral callback.
 */
package com.newland.sdk.emvl3.api.internal.listener;

import com.newland.sdk.emvl3.api.common.listener.APDUListener;
import com.newland.sdk.emvl3.api.common.listener.UIEventListener;

public interface CompleteTransactionListener extends UIEventListener, APDUListener, TransResultListener {

	/**
	 * 语音转接
	 */
	void voiceReferrals();
}

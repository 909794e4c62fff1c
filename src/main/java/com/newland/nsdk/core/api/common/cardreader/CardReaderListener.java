/*
 * Callbacks that a card search reports to. There is one callback for each card kind found, and the
 * mag-stripe and contactless callbacks carry card details. Separate callbacks report an error, a
 * timeout or a cancel.
 */
package com.newland.nsdk.core.api.common.cardreader;

import com.newland.nsdk.core.api.common.card.contactless.ContactlessCardInfo;
import com.newland.nsdk.core.api.common.card.contactless.ContactlessCardType;
import com.newland.nsdk.core.api.common.card.magcard.MagCardInfo;

public interface CardReaderListener {
	void onFindMagCard(MagCardInfo magCardInfo);
	void onFindContactCard();
	void onFindContactlessCard(ContactlessCardType cardType, ContactlessCardInfo cardInfo);
	void onError(int code, String message);
	void onTimeout();
	void onCancel();
}

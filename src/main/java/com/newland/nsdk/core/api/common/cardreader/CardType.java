package com.newland.nsdk.core.api.common.cardreader;

/**
 * Declaration order fixes ordinal(), so add new card kinds after CONTACTLESS_CARD.
 */
public enum CardType {
	MAG_CARD,   		//磁条卡
	CONTACT_CARD,   	//接触卡
	CONTACTLESS_CARD	//射频卡
}

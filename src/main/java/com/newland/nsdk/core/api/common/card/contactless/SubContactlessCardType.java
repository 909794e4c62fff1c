/*
 * Sub-kinds that refine a contactless card type: CPU, M0, M1 and FELICA.
 */
package com.newland.nsdk.core.api.common.card.contactless;

public enum SubContactlessCardType {
	CPU, M0,M1, FELICA
}

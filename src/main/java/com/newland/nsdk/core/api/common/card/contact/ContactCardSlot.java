/*
 * Lists the contact card slots: two IC slots and four SAM slots.
 */
package com.newland.nsdk.core.api.common.card.contact;

public enum ContactCardSlot {
	IC1,
	IC2,
	SAM1,
	SAM2,
	SAM3,
	SAM4
}

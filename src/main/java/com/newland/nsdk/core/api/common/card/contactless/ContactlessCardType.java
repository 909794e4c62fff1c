/*
 * Contactless card type families: TYPE_A, TYPE_B, TYPE_F and TYPE_V.
 */
package com.newland.nsdk.core.api.common.card.contactless;

public enum ContactlessCardType {
	TYPE_A,TYPE_B,TYPE_F,TYPE_V
}

package com.newland.nsdk.core.api.common.cardreader;

/**
 * Stand-in for the vendor SDK type CardReaderParameters (absent from the tree), written from its callers.
 */
public class CardReaderParameters {
}

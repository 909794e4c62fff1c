package com.newland.nsdk.core.api.common.cardreader;

/**
 * Stand-in for the vendor SDK type CardReaderParameters (absent from the tree): the extra options
 * of opening the card reader; callers set none.
 */
public class CardReaderParameters {
}

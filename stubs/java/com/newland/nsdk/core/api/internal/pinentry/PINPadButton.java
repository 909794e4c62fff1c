package com.newland.nsdk.core.api.internal.pinentry;

/**
 * Stand-in for the vendor SDK type PINPadButton (absent from the tree), written from its callers.
 */
public class PINPadButton {
}

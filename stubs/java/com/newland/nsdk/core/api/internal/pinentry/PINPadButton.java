package com.newland.nsdk.core.api.internal.pinentry;

/**
 * Stand-in for the vendor SDK type PINPadButton (absent from the tree): a key of the PIN pad
 * layout; callers read none of its members.
 */
public class PINPadButton {
}

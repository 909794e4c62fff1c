package com.newland.nsdk.core.api.external.display;

/**
 * Stand-in for the vendor SDK type DisplayColorImageParameters (absent from the tree), written from its callers.
 */
public class DisplayColorImageParameters {
}

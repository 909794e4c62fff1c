package com.newland.nsdk.core.api.external.display;

/**
 * Stand-in for the vendor SDK type DisplayColorImageParameters (absent from the tree): the options
 * of showing a colour image on the external display; callers set none.
 */
public class DisplayColorImageParameters {
}

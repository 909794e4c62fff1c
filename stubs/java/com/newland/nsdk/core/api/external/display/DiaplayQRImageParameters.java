package com.newland.nsdk.core.api.external.display;

/**
 * Stand-in for the vendor SDK type DiaplayQRImageParameters (absent from the tree): the options of
 * showing a QR code on the external display; callers set none.
 */
public class DiaplayQRImageParameters {
}

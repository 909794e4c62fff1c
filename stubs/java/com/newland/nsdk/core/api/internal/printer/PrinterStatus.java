package com.newland.nsdk.core.api.internal.printer;

/**
 * Stand-in for the vendor SDK type PrinterStatus (absent from the tree), written from its callers.
 */
public enum PrinterStatus {
}

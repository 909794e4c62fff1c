package com.newland.nsdk.core.api.internal.printer;

/**
 * Stand-in for the vendor SDK type PrinterStatus (absent from the tree): the printer state
 * Printer.getStatus answers; callers name no constant.
 */
public enum PrinterStatus {
}

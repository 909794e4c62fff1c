package it.custom.printer.api.android.device;

/**
 * Stand-in for the printer SDK's link type under its device-package name (outside code): the same
 * link as {@link it.custom.printer.api.android.comm.PrinterConnection}.
 */
public interface PrinterConnection extends it.custom.printer.api.android.comm.PrinterConnection {
}

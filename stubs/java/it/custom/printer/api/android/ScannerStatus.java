package it.custom.printer.api.android;

/**
 * Stand-in for the printer SDK's scanner type (outside code): the status of the printer's scanner. Only named as a return type
 * of CustomPrinter's scanner methods; the stand-in printer has no scanner, so it has no members.
 */
public class ScannerStatus {
}

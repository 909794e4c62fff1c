package it.custom.printer.api.android;

/**
 * Stand-in for the printer SDK's scanner type (outside code): the card data the printer's scanner read. Only named as a return type
 * of CustomPrinter's scanner methods; the stand-in printer has no scanner, so it has no members.
 */
public class ScannerCardData {
}

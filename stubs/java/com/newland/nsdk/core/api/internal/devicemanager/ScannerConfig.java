package com.newland.nsdk.core.api.internal.devicemanager;

/**
 * Stand-in for the vendor SDK type ScannerConfig (absent from the tree), written from its callers.
 */
public class ScannerConfig {
}

package com.newland.nsdk.core.api.internal.devicemanager;

/**
 * Stand-in for the vendor SDK type ScannerConfig (absent from the tree): the device scanner
 * configuration DeviceInfo answers; callers read none of it.
 */
public class ScannerConfig {
}

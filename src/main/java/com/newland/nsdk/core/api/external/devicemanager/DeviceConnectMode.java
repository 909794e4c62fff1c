/*
 * Lists connection modes a device can use: USB, JUSTWORK, SSP or PASSKEY.
 */
package com.newland.nsdk.core.api.external.devicemanager;

public enum DeviceConnectMode {
    USB,
    JUSTWORK,
    SSP,
    PASSKEY
}

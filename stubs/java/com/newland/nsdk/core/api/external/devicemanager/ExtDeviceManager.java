package com.newland.nsdk.core.api.external.devicemanager;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * Stand-in for the external PIN pad's device manager interface (absent from the tree), written
 * from its callers.
 */
public interface ExtDeviceManager extends Module {

    String getSerialNumber() throws NSDKException;
}

package com.newland.nsdk.core.api.external;

import com.newland.nsdk.core.api.common.Module;

/**
 * Stand-in for the vendor SDK's module manager of an external PIN pad (absent from the tree),
 * written from its callers, which are handed one: gives the external device's modules by name
 * (EXT_KEY_MANAGER, EXT_CRYPTO, EXT_DEVICE_MANAGER, EXT_FUTUREX).
 */
public interface ExtNSDKModuleManager {

    Module getModule(String moduleName);
}

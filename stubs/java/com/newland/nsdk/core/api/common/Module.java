package com.newland.nsdk.core.api.common;

/**
 * Stand-in for the vendor SDK marker interface Module (absent from the tree): every device module
 * that NSDKModuleManager.getModule hands out.
 */
public interface Module {
}

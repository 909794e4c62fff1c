package com.newland.nsdk.core.api.common.utils;

/**
 * Stand-in for the vendor SDK type NativeDebugLevel (absent from the tree): the native log level;
 * callers name no constant.
 */
public enum NativeDebugLevel {
}

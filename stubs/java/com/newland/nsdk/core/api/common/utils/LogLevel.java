package com.newland.nsdk.core.api.common.utils;

/**
 * Stand-in for the vendor SDK type LogLevel (absent from the tree): the SDK debug log level;
 * callers name no constant.
 */
public enum LogLevel {
}

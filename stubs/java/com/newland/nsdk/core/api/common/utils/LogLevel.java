package com.newland.nsdk.core.api.common.utils;

/**
 * Stand-in for the vendor SDK type LogLevel (absent from the tree), written from its callers.
 */
public enum LogLevel {
}

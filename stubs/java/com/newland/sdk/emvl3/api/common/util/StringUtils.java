package com.newland.sdk.emvl3.api.common.util;

/**
 * Stand-in for the EMV L3 library's string helpers (absent from the tree), written from callers.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** True for a non-empty string of decimal digits only. */
    public static boolean isDigital(String s) {
        return !isEmpty(s) && s.chars().allMatch(c -> c >= '0' && c <= '9');
    }
}

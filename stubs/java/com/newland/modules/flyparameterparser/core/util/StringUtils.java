package com.newland.modules.flyparameterparser.core.util;

/**
 * Stand-in for the parameter parser library's string helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}

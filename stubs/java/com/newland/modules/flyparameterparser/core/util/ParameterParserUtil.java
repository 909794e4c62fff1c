package com.newland.modules.flyparameterparser.core.util;

/**
 * Stand-in for the parameter parser library's number checks on a parameter's text.
 */
public final class ParameterParserUtil {
    private ParameterParserUtil() {
    }

    /** True when the text is a whole number that fits a long. */
    public static boolean isLong(String str) {
        try {
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** True when the text is a decimal number. */
    public static boolean isDouble(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }
}

package com.newland.modules.flyparameterparser.core.util;

/**
 * Stand-in for the parameter parser library's argument checks.
 */
public final class Assert {
    private Assert() {
    }

    /** Throws IllegalArgumentException with the message when the object is null. */
    public static void notNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }
}

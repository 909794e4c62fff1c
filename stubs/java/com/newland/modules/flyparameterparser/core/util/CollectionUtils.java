/*
 * Null collections count as empty.
 */
package com.newland.modules.flyparameterparser.core.util;

import java.util.Collection;

/**
 * Stand-in for the parameter parser library's collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}

package com.weltatix.mobile.util;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe helpers for collections and maps.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean hasItem(Collection<?> collection) {
        return !isNullOrEmpty(collection);
    }

    /**
     * True when the list is not null and index is a valid position in it.
     */
    public static boolean listContainsIndex(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }

    /**
     * The last element of the list, or null for a null or empty list.
     */
    public static <T> T getLastElement(List<T> list) {
        if (isNullOrEmpty(list)) {
            return null;
        }
        return list.get(list.size() - 1);
    }
}

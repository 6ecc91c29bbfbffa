/*
 * Null-tolerant string checks; only the exact empty string counts as empty, so " " is not empty.
 */
package com.example;

public class StringUtils {
    /**
     * null or "" becomes "".
     */
    public static String nullToEmpty(String str) {
        return defaultIfEmpty(str, "");
    }

    public static String defaultIfEmpty(String str, String defaultStr) {
        return isNullOrEmpty(str) ? defaultStr : str;
    }

    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.toString().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null ? true : (str.equals("") ? true : false);
    }

    /**
     * Returns false when either is null, so two nulls are not equal.
     */
    public static boolean areEqual(String first, String second) {
        if (first == null || second == null)
            return false;
        return first.equals(second);
    }
}

package com.weltatix.mobile.util;

/**
 * Repeats the given string the given number of times.
 */
public final class StringsUtil$$ExternalSyntheticBackport0 {
    /**
     * Repeats s count times. A negative count throws; a zero count or empty s gives "".
     */
    public static String repeat(String s, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("count is negative: " + count);
        }

        int len = s.length();
        if (count == 0 || len == 0) {
            return "";
        }
        if (count == 1) {
            return s;
        }
        // Checks before multiplying, so len * count can never overflow an int.
        if (s.length() > Integer.MAX_VALUE / count) {
            throw new OutOfMemoryError("Repeating "
                    + s.length() + " bytes String " + count
                    + " times will produce a String exceeding maximum size.");
        }

        StringBuilder sb = new StringBuilder(len * count);
        for (int i = 0; i < count; i++) {
            sb.append(s);
        }
        return sb.toString();
    }
}

/*
 * Parses strings into boxed numbers and returns null instead of throwing when the text is not a
 * valid number.
 */
package com.weltatix.mobile.util;

public class TypeConverter {
    public static Integer stringToInteger(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException error) {
            return null;
        }
    }
    
    public static Double stringToDouble(String s) {
        try {
            // parseDouble throws NullPointerException on null, unlike parseInt, so both exceptions
            // are caught.
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException error) {
            return null;
        }
    }
}

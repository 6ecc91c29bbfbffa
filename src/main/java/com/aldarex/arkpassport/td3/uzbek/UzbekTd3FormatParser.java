package com.aldarex.arkpassport.td3.uzbek;

import java.util.Arrays;
import java.util.List;

/**
 * <p>Class used to parse MRZ from Uzbek passport</p>
 * <p>Adapted for OCR issues due to poor text recognition of certain characters</p>
 */
public class UzbekTd3FormatParser {
    /**
     * Positions are 1-based over both MRZ lines joined without a separator, 88 characters in all.
     */
    private static final List<Integer> digitIndexes = Arrays.asList(47, 48, 49, 50, 51, 52, 53, 54, 58, 59, 60, 61, 62, 63, 64, 66, 67, 68, 69, 70, 71, 72, 87, 88);
    private static final List<Integer> letterIndexes = Arrays.asList(1, 3, 4, 5, 6, 45, 46, 55, 56, 57, 65);
    /**
     * The two lists are paired by index: O-0, I-1, Z-2, S-5, Z-7, B-8. indexOf returns the first
     * 'Z', so 'Z' always becomes 2.
     */
    private static final List<Integer> digits = Arrays.asList(0, 1, 2, 5, 7, 8);
    private static final List<Character> letters = Arrays.asList('O', 'I', 'Z', 'S', 'Z', 'B');

    /**
     * <p>Method to clean MRZ string from overlapping symbols</p>
     * <p>Basically replaces different symbols that overlapping with MRZ keeping only allowed symbols present</p>
     *
     * @param str String to parse
     * @return String with only allowed symbols present
     */
    public static String FixMrzString(String str) {
        str = str.replace('(', '<').replace('{', '<').replace('«', '<');
        StringBuilder inputStr = new StringBuilder(str);
        // Input shorter than 88 characters throws StringIndexOutOfBoundsException.
        for (Integer i = 1; i < 89; i++) {
            Character current = inputStr.charAt(i - 1);
            if (digitIndexes.contains(i)) {
                if (!Character.isDigit(current) && letters.contains(current)) {
                    // Adding 48 turns a digit value into its character, e.g. 'S' gives 5, which
                    // becomes '5'.
                    inputStr.setCharAt(i - 1, (char) (digits.get(letters.indexOf(current)) + 48));
                }
            } else if (letterIndexes.contains(i) || (i >= 6 && i <= 44)) {
                if (Character.isDigit(current) && digits.contains(Character.getNumericValue(current))) {
                    inputStr.setCharAt(i - 1, letters.get(digits.indexOf(Character.getNumericValue(current))));
                }
            }

            // These positions become filler whatever the swaps above wrote to them.
            if (i == 2 || i == 86 || i == 85 || i == 84) {
                inputStr.setCharAt(i - 1, '<');
            }
        }
        // This searches str rather than inputStr, so the swaps above never change where the filler
        // run is found. With no "<<<" in the first 45 characters, nothing is filled.
        if (str.substring(0, 45).contains("<<<")) {
            int index = str.substring(0, 45).indexOf("<<<");
            for (int i = index; i < 44; i++) {
                inputStr.setCharAt(i, '<');
            }
        }
        return inputStr.toString().replace('(', '<').replace('{', '<');
    }

    /**
     * <p>After receiving string should call this to verify all symbols present in right place.</p>
     * <p>If format is okay ready to pass further, otherwise preprocess output with FixMrzString</p>
     *
     * @param str specific format of MRZ that is widely used in Uzbekistan
     * @return true if all symbols are in right places, otherwise false
     */
    public static boolean VerifyMrzFormat(String str) {
        StringBuilder inputStr = new StringBuilder(str);
        // Only listed positions are checked. '<' counts as a non-digit, and name columns outside
        // letterIndexes may hold digits.
        for (Integer i = 1; i < 89; i++) {
            Character current = inputStr.charAt(i  - 1);
            if (digitIndexes.contains(i)) {
                if (!Character.isDigit(current)) {
                    return false;
                }
            } else if (letterIndexes.contains(i)) {
                if (Character.isDigit(current)) {
                    return false;
                }
            }
        }
        return true;
    }
}

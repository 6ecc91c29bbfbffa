package com.aldarex.arktckk.td1.turkish;

/**
 * Corrections and a quick shape check of the 90 characters of a Turkish identity card's MRZ
 * (TD1, 3 x 30).
 */
public class TurkishTd1FormatParser {
    // 1-based positions that hold digits: document check digit, the identity number, the dates
    // with their check digits and the composite check digit.
    private static final int[] DIGIT_POSITIONS = {15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26,
            31, 32, 33, 34, 35, 36, 37, 39, 40, 41, 42, 43, 44, 45, 60};
    // Positions that hold letters: document type, issuing state, nationality.
    private static final int[] LETTER_POSITIONS = {1, 3, 4, 5, 46, 47, 48};
    private static final String LETTERS = "OIZSGB";
    private static final String DIGITS = "012568";

    /**
     * Letters read where digits belong become those digits, digits read in letter and name
     * positions become letters, brackets read for fillers become '<'.
     */
    public static String FixMrzString(String mrzString) {
        StringBuilder fixed = new StringBuilder(mrzString.replace('(', '<').replace('{', '<').replace('\u00ab', '<'));
        for (int position : DIGIT_POSITIONS) {
            if (position > fixed.length()) break;
            int index = LETTERS.indexOf(fixed.charAt(position - 1));
            if (index >= 0) fixed.setCharAt(position - 1, DIGITS.charAt(index));
        }
        for (int position : LETTER_POSITIONS) {
            if (position > fixed.length()) break;
            int index = DIGITS.indexOf(fixed.charAt(position - 1));
            if (index >= 0) fixed.setCharAt(position - 1, LETTERS.charAt(index));
        }
        for (int position = 61; position <= Math.min(90, fixed.length()); position++) {
            int index = DIGITS.indexOf(fixed.charAt(position - 1));
            if (index >= 0) fixed.setCharAt(position - 1, LETTERS.charAt(index));
        }
        return fixed.toString();
    }

    /**
     * Whether digits and letters stand where the card's MRZ has them (not a full check).
     */
    public static boolean VerifyMrzFormat(String mrzString) {
        if (mrzString == null || mrzString.length() < 90) return false;
        for (int position : DIGIT_POSITIONS) {
            if (!Character.isDigit(mrzString.charAt(position - 1))) return false;
        }
        for (int position : LETTER_POSITIONS) {
            if (Character.isDigit(mrzString.charAt(position - 1))) return false;
        }
        return true;
    }
}

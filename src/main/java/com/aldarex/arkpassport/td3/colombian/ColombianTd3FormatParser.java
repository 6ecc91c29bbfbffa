/*
 * Repairs and checks 88-character MRZ strings at fixed 1-based positions that should hold a digit
 * or a non-digit. FixMrzString maps '(', '{' and '«' to '<' and swaps look-alike letters and
 * digits by position. It then forces '<' at four positions and pads the first 44 characters with
 * '<' from the first "<<<" onward. VerifyMrzFormat tests the same positions without changing
 * anything.
 */
package com.aldarex.arkpassport.td3.colombian;

import java.util.Arrays;
import java.util.List;

public class ColombianTd3FormatParser {
    // expected Digit in mrz format
    private static final List<Integer> digitIndexes = Arrays.asList(47, 48, 49, 50, 51, 52, 54, 59, 60, 61, 62, 63, 64, 65, 67, 68, 69, 70, 71, 72, 73, 87, 88);
    // expected Letter in mrz format
    private static final List<Integer> letterIndexes = Arrays.asList(1, 3, 4, 5, 6, 45, 46, 55, 56, 57, 58, 65);
    /**
     * Paired by index with letters, in both directions: 0 and 'O' share index 0, and 5 and 'S'
     * share index 3.
     */
    private static final List<Integer> digits = Arrays.asList(0, 1, 2, 5, 7, 8);
    private static final List<Character> letters = Arrays.asList('O', 'I', 'Z', 'S', 'Z', 'B');

    /**
     * The input needs at least 88 characters, otherwise charAt or substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String FixMrzString(String mrzString){
        String str = mrzString.replace('(', '<') // replace all ( with <
                .replace('{', '<') // replace all { with <
                .replace('«', '<'); // replace all « with <
        var strb = new StringBuilder(str);
        for(int i = 1; i < 89; i++){
            char currentChar = strb.charAt(i-1);
            // Position 65 is in both lists, and this branch is tested first, so it is handled as a
            // digit.
            if(digitIndexes.contains(i)){
                if(!Character.isDigit(currentChar)
                && letters.contains(currentChar)
                ) {
                   // indexOf gives the first match, so 'Z' always becomes 2; 'B' sits at index 5,
                   // maps to 8, and 8 + '0' yields '8'.
                   strb.setCharAt((i-1), (char)(digits.get(letters.indexOf(currentChar)) + '0'));
                }
            }
            else if(letterIndexes.contains(i)
                    || i >= 6 && i <= 44){
                if(Character.isDigit(currentChar)
                && digits.contains(Character.getNumericValue(currentChar))) {
                    strb.setCharAt((i-1), letters.get(digits.indexOf(Character.getNumericValue(currentChar))));
                }
            }
            if(i == 2
              || i == 86
              || i == 85
              || i == 84
            ) {
                strb.setCharAt((i-1), (char)60);
            }
        }
        // fill the rest of the first line with fillers from the first "<<<"
        if(str.substring(0, 45).contains("<<<")) {
            // Found in str, before the swaps; a run at index 20 makes indices 20 to 43 '<'.
            int iStart = str.substring(0, 45).indexOf("<<<") + 1;
            for (int i = iStart; i < 45; i++) {
                strb.setCharAt((i - 1), (char) 60);
            }
        }
        return strb.toString().replace('(', '<') // replace all ( with <
                .replace('{', '<');
    }

    /**
     * Returns false at the first mismatch; positions in neither list pass unchecked, as does '<'
     * at a letter position.
     */
    public static boolean VerifyMrzFormat(String mrzString) {
        var strb = new StringBuilder(mrzString);
        for (int i = 1; i < 89; i++) {
            char currentChar = strb.charAt(i - 1);
            if (digitIndexes.contains(i)) {
                if (!Character.isDigit(currentChar)) {
                    return false;
                }
            } else if (letterIndexes.contains(i)) {
                if (Character.isDigit(currentChar)) {
                    return false;
                }
            }
        }
        return true;
    }
}

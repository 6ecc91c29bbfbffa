/*
 * Fixes and validates 88-character MRZ strings, expecting a digit at each position in digitIndexes
 * and a non-digit at each position in letterIndexes. FixMrzString corrects a copy and returns it,
 * while VerifyMrzFormat only reads.
 */
package com.aldarex.arkpassport.td3.germany;

import java.util.Arrays;
import java.util.List;

public class GermanTd3FormatParser {
    // expected Digit in mrz format
    private static final List<Integer> digitIndexes = Arrays.asList(54, 58, 59, 60, 61, 62, 63, 64, 66, 67, 68, 69, 70, 71, 72, 88);
    // expected Letter in mrz format
    private static final List<Integer> letterIndexes = Arrays.asList(1, 3, 6, 45, 47, 51, 55, 65);
    private static final List<Integer> digits = Arrays.asList(0, 1, 2, 5, 7, 8);
    private static final List<Character> letters = Arrays.asList('O', 'I', 'Z', 'S', 'Z', 'B');

    /**
     * Characters outside both lists and outside positions 6 to 44 are left as they are, apart from
     * the four forced '<' positions and the first-line fill.
     */
    public static String FixMrzString(String mrzString){
        String str = mrzString.replace('(', '<') // replace all ( with <
                .replace('{', '<') // replace all { with <
                .replace('«', '<'); // replace all « with <
        var strb = new StringBuilder(str);
        for(int i = 1; i < 89; i++){
            char currentChar = strb.charAt(i-1);
            if(digitIndexes.contains(i)){
                // Only characters found in letters are swapped; any other non-digit at a digit
                // position stays and would fail VerifyMrzFormat.
                if(!Character.isDigit(currentChar) &&
                        letters.contains(currentChar)){
                    strb.setCharAt((i-1), (char)(digits.get(letters.indexOf(currentChar)) + '0'));
                }
            }
            else if(letterIndexes.contains(i) || i >= 6 && i <= 44){
                if(Character.isDigit(currentChar) &&
                        digits.contains(Character.getNumericValue(currentChar))){
                    strb.setCharAt((i-1), letters.get(digits.indexOf(Character.getNumericValue(currentChar))));
                }
            }
            // Written after the swap step, so these four positions end as '<' in every case.
            if(i == 2 || i == 86 || i == 85 || i == 84){
                strb.setCharAt((i-1), (char)60);
            }
        }
        // fill the rest of the first line with fillers from the first "<<<"
        if(str.substring(0, 45).contains("<<<")) {
            int iStart = str.substring(0, 45).indexOf("<<<");
            // Writing at i - 1 for i from iStart + 1 covers indices iStart through 43; a run at
            // index 0 fills the whole first line.
            for (int i = iStart + 1; i < 45; i++) {
                strb.setCharAt((i - 1), (char) 60);
            }
        }
        return strb.toString().replace('(', '<') // replace all ( with <
                .replace('{', '<');
    }

    /**
     * Position 88 must be a digit here; an input shorter than 88 characters throws instead of
     * returning false.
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

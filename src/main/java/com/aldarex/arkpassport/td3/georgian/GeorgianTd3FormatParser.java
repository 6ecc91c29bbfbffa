/*
 * Cleans up and validates 88-character MRZ strings against fixed 1-based digit and letter
 * positions. FixMrzString makes one pass over positions 1 to 88 swapping look-alike characters,
 * then pads the first line with '<'. VerifyMrzFormat rejects a string as soon as one listed
 * position holds the wrong kind of character.
 */
package com.aldarex.arkpassport.td3.georgian;

import java.util.Arrays;
import java.util.List;

public class GeorgianTd3FormatParser {
    // expected Digit in mrz format
    private static final List<Integer> digitIndexes = Arrays.asList(45, 46, 49, 50, 51, 52, 53, 54, 58, 59, 60, 61, 62, 63, 64, 66, 67, 68, 69, 70, 71, 72, 87, 88);
    // expected Letter in mrz format
    private static final List<Integer> letterIndexes = Arrays.asList(1, 3, 4, 5, 6, 47, 48, 55, 56, 57, 65);
    /**
     * Entry k pairs with entry k of letters, so 1 and 'I' swap for each other, and 8 and 'B'
     * likewise.
     */
    private static final List<Integer> digits = Arrays.asList(0, 1, 2, 5, 7, 8);
    private static final List<Character> letters = Arrays.asList('O', 'I', 'Z', 'S', 'Z', 'B');

    public static String FixMrzString(String mrzString){
        String str = mrzString.replace('(', '<') // replace all ( with <
                 .replace('{', '<') // replace all { with <
                 .replace('«', '<'); // replace all « with <
        var strb = new StringBuilder(str);
        for(int i = 1; i < 89; i++){
            char currentChar = strb.charAt(i-1);
            if(digitIndexes.contains(i)){
                if(!Character.isDigit(currentChar) &&
                        letters.contains(currentChar)){
                    strb.setCharAt((i-1), (char)(digits.get(letters.indexOf(currentChar)) + '0'));
                }
            }
            else if(letterIndexes.contains(i) || i >= 6 && i <= 44){
                // Positions 6 to 44 get digit-to-letter swaps besides the listed letter positions,
                // so a '0' at position 10 becomes 'O'.
                if(Character.isDigit(currentChar) &&
                        digits.contains(Character.getNumericValue(currentChar))){
                    strb.setCharAt((i-1), letters.get(digits.indexOf(Character.getNumericValue(currentChar))));
                }
            }
            if(i == 2 || i == 86 || i == 85 || i == 84){
                strb.setCharAt((i-1), (char)60);
            }
        }
        // fill the rest of the first line with fillers from the first "<<<"
        if(str.substring(0, 45).contains("<<<")) {
            // iStart is 0-based: a run at index 10 gives iStart 10, and the loop writes indices 10
            // to 43. The search reads str, taken before the swaps, so a "<<<" produced only by
            // swaps is not seen.
            int iStart = str.substring(0, 45).indexOf("<<<");
            for (int i = iStart + 1; i < 45; i++) {
                strb.setCharAt((i - 1), (char) 60);
            }
        }
        return strb.toString().replace('(', '<') // replace all ( with <
                .replace('{', '<');
    }

    /**
     * Needs at least 88 characters, or charAt throws; positions in neither list are ignored.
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

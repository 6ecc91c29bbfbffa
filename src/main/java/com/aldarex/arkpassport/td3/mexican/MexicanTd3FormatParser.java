package com.aldarex.arkpassport.td3.mexican;

import java.util.Arrays;
import java.util.List;

public class MexicanTd3FormatParser {
    // expected Digit in mrz format
    private static final List<Integer> digitIndexes = Arrays.asList(46, 47, 48, 49, 50, 51, 52, 53, 54, 58, 59, 60, 61, 62, 63, 64, 66, 67, 68, 69, 70, 71, 72, 87, 88);
    // expected Letter in mrz format
    private static final List<Integer> letterIndexes = Arrays.asList(1, 3, 4, 5, 45, 55, 56, 57, 65);
    /**
     * Parallel to letters; 3, 4, 6 and 9 have no letter and are left as read in letter slots.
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
            // Only mapped letters are changed; other non-digits such as '<' stay, so a digit slot
            // may still fail VerifyMrzFormat.
            if(digitIndexes.contains(i)){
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
            // Runs after the swaps, so these four positions always end as '<'.
            if(i == 2 || i == 86 || i == 85 || i == 84){
                strb.setCharAt((i-1), (char)60);
            }
        }
        // fill the rest of the first line with fillers from the first "<<<"
        if(str.substring(0, 45).contains("<<<")) {
            int iStart = str.substring(0, 45).indexOf("<<<");
            // iStart is a 0-based index; writing at i starts the fill at the first char of the run.
            for (int i = iStart; i < 44; i++) {
                strb.setCharAt(i, (char) 60);
            }
        }
        return strb.toString().replace('(', '<') // replace all ( with <
                .replace('{', '<');
    }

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

package com.aldarex.arkpassport.td3.uae;

import java.util.Arrays;
import java.util.List;

public class UAETd3FormatParser {
    /**
     * Paired by index with digits. Z appears twice and indexOf finds the first, so Z always
     * becomes 2, while 7 becomes Z.
     */
    private static final List<Character> letters = Arrays.asList('O', 'I', 'Z', 'S', 'Z', 'B');
    private static final List<Integer> digits = Arrays.asList(0, 1, 2, 5, 7, 8);
    /**
     * Positions are 1-based. Here 46 and 47 are in neither list and stay as read, while 45 and 48
     * must be non-digits.
     */
    @SuppressWarnings({"unchecked", "NullableProblems"})
    private static final List<Integer> digitIndexes = Arrays.asList(49, 50, 51, 52, 53, 54, 58, 59, 60, 61, 62, 63, 64, 66, 67, 68, 69, 70, 71, 72, 87, 88);
    @SuppressWarnings({"unchecked", "NullableProblems"})
    private static final List<Integer> letterIndexes = Arrays.asList(1, 3, 4, 5, 6, 45, 48, 55, 56, 57, 65);

    // This method tries to correct some misinterpreted characters.
    // For example zeros and large Os, eights and Bs
    public static String FixMrzString(String mrzString) {
        mrzString = mrzString.replace('(', '<');
        mrzString = mrzString.replace('{', '<');
        mrzString = mrzString.replace('\u00ab', '<');
        StringBuilder correctedString = new StringBuilder(mrzString);

        // Input shorter than 88 characters throws; anything past position 88 is kept unchanged.
        for(int i = 1; i < 89; i++){
            int indexInString = i - 1;
            char currentChar = correctedString.charAt(indexInString);
            if(digitIndexes.contains(i)) {
                if(Character.isDigit(currentChar)) continue;
                // Adding 48 turns the paired digit into its character: B gives 8, then '8'.
                // Non-digits with no pair stay.
                if(letters.contains(currentChar)) correctedString.setCharAt(indexInString, (char) (digits.get(letters.indexOf(currentChar)) + 48));
            } else if((letterIndexes.contains(i) || ( i >= 6 && i <= 44 )) && Character.isDigit(currentChar)) {
                // Digits 3, 4, 6 and 9 have no letter pair and stay.
                if(!digits.contains(Character.getNumericValue(currentChar))) continue;
                correctedString.setCharAt(indexInString, letters.get(digits.indexOf(Character.getNumericValue(currentChar))));
            }

            if((i==2) || (i == 86) || (i == 85) || (i == 84)) correctedString.setCharAt(indexInString, '<');
        }

        // This searches the string from before the loop's fixes.
        // Everything from the first "<<<" up to index 43 becomes '<'.
        if (mrzString.substring(0, 45).contains("<<<")) {
            int fillerContinue = mrzString.substring(0, 45).indexOf("<<<");
            while (fillerContinue < 44) {
                correctedString.setCharAt(fillerContinue, '<');
                fillerContinue +=1;
            }
        }

        return correctedString.toString().replace('(','<').replace('{','<');
    }

    // This method quickly verifies the correctness of a string to be an MRZ.
    // It checks if the letter and digit positions are in the correct places
    // This does not guarantee we are working with an MRZ in TD3 format!
    public static boolean VerifyMrzFormat(String mrzString) {
        if (mrzString.length() < 88) return false;
        StringBuilder correctedString = new StringBuilder(mrzString);
        // Positions in neither list, such as 7 to 44, pass whatever they hold.
        for(int i = 1; i < 89; i++) {
            char currentChar = correctedString.charAt(i - 1);
            if (digitIndexes.contains(i)) {
                if (!Character.isDigit(currentChar)) return false;
            } else if (letterIndexes.contains(i)) {
                if (Character.isDigit(currentChar)) return false;
            }
        }
        return true;
    }
}

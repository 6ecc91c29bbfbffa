/*
 * Corrects an OCR-read 88-character MRZ string and validates where digits and letters sit.
 * FixMrzString uses the letters and digits tables as index-paired look-alikes: a listed letter at
 * a digit position turns into its digit, and a listed digit at a letter position turns into its
 * letter. It then forces four filler positions to '<' and, in the first 44 characters, overwrites
 * everything from the first '<<<' with '<'. VerifyMrzFormat applies the same position lists as a
 * pass/fail check.
 */
package com.aldarex.arkpassport.td3.bulgarian;

import java.util.Arrays;
import java.util.List;

public class BulgarianTd3FormatParser {

    /**
     * Lists the 1-based positions that must be digits.
     */
    private static final List<Integer> digitIndexes = Arrays.asList(
            45,
            46,
            47,
            48,
            49,
            50,
            51,
            52,
            53,
            54,
            58,
            59,
            60,
            61,
            62,
            63,
            64,
            66,
            67,
            68,
            69,
            70,
            71,
            72,
            87,
            88);

    /**
     * Index-paired with digits, giving O-0, I-1, Z-2, S-5, Z-7, B-8. Since indexOf returns the
     * first 'Z', a 'Z' is always read as 2.
     */
    private static final List<Character> letters = Arrays.asList(
            'O',
            'I',
            'Z',
            'S',
            'Z',
            'B');

    // 1-based positions that must hold letters
    private static final List<Integer> letterIndexes = Arrays.asList(
            1,
            3,
            4,
            5,
            6,
            55, 56, 57,
            65);

    private static final List<Integer> digits = Arrays.asList(
            0,
            1,
            2,
            5,
            7,
            8);

    public static String FixMrzString(String mrzString) {

        mrzString = mrzString.replace('(', '<');    // Fix common < recognition error
        mrzString = mrzString.replace('{', '<');
        mrzString = mrzString.replace('\u00AB', '<');

        StringBuilder result = new StringBuilder(mrzString);

        // Touches indices 0 to 87, so any string under 88 characters throws
        // StringIndexOutOfBoundsException.
        for (int i = 1; i < 89; i++) {
            char currentChar = result.charAt(i - 1);

            if (digitIndexes.contains(i)) {

                if (!Character.isDigit(currentChar)) {

                    if (letters.contains(currentChar))
                    {
                        // The offset 0x30 maps a digit value to its character. For example, 'B' is
                        // at index 5, which gives 8 and then '8'.
                        result.setCharAt(i - 1, (char) (digits.get(letters.indexOf(currentChar))+0x30));   // Set the corresponding digit (if match with lookup tables or ignore character)
                    }
                }
            } else if (letterIndexes.contains(i) || (i >= 6 && i <= 44)) {

                // Positions 6 to 44 are handled as letter positions too. A '0' becomes 'O', while
                // '4' has no pair and is left as it is.
                if (Character.isDigit(currentChar)) {

                    if (digits.contains(Character.getNumericValue(currentChar))) {
                        result.setCharAt(i - 1, letters.get(digits.indexOf(Character.getNumericValue(currentChar))));   // Set the corresponding letter (if match with lookup tables or ignore character)
                    }
                }
            }

            // Whatever the swaps did, positions 2, 84, 85 and 86 end up as '<'.
            if(i == 2 || i == 86 || i == 85 || i == 84) {
                result.setCharAt(i-1, '<');
            }
        }

        // Check for generic cannot be read
        if (mrzString.substring(0, 45).contains("<<<")) {
            // The nearest <<< marks where the unreadable part starts

            int ChevIndex = mrzString.substring(0, 45).indexOf("<<<");

            // Finds the chevrons in the string before the swaps. If '<<<' starts at index 20,
            // indices 20 to 43 are set to '<'.
            for (int i = ChevIndex + 1; i < 45; i++) {
                result.setCharAt(i - 1, '<');
            }
        }


        mrzString = result.toString();
        mrzString = mrzString.replace('(', '<'); // Fix errors again
        mrzString = mrzString.replace('{', '<');

        return mrzString;
    }

    public static boolean VerifyMrzFormat(String mrzString) {
        StringBuilder str = new StringBuilder(mrzString);

        // Returns false on the first mismatch. A letter position fails only on a digit, so '<' is
        // accepted.
        for (int i = 1; i < 89; i++) {
            char currentChar = str.charAt(i - 1);

            if (digitIndexes.contains(i)) {
                if (!Character.isDigit(currentChar)) {
                   return  false;
                }
            }

            else if (letterIndexes.contains(i)) {

                if (Character.isDigit(currentChar))
                {
                    return false;
                }
            }
        }
        return true;
    }
}

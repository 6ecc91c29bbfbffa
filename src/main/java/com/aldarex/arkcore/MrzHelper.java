package com.aldarex.arkcore;

/**
 * The MRZ information the chip's basic access control is derived from (ICAO 9303): document
 * number, date of birth and date of expiry (YYMMDD), each followed by its check digit.
 */
public class MrzHelper
    {
    private static final int[] WEIGHTS = {7, 3, 1};

    public static String toEncodedString(String documentNumber, String dateOfBirth, String expirationDate)
        {
        String number = pad(documentNumber, 9);
        String birth = pad(dateOfBirth, 6);
        String expiry = pad(expirationDate, 6);
        return number + checkDigit(number) + birth + checkDigit(birth) + expiry + checkDigit(expiry);
        }

    /**
     * Upper case, filled up with '<' to at least length characters.
     */
    private static String pad(String value, int length)
        {
        StringBuilder sb = new StringBuilder(value == null ? "" : value.trim().toUpperCase());
        while (sb.length() < length)
            sb.append('<');
        return sb.toString();
        }

    /**
     * ICAO check digit: digits count as themselves, A-Z as 10-35, '<' as 0, weighted 7, 3, 1.
     */
    public static char checkDigit(String value)
        {
        int sum = 0;
        for (int i = 0; i < value.length(); i++)
            {
            char c = value.charAt(i);
            int v;
            if (c >= '0' && c <= '9')
                v = c - '0';
            else if (c >= 'A' && c <= 'Z')
                v = c - 'A' + 10;
            else
                v = 0;
            sum += v * WEIGHTS[i % 3];
            }
        return (char) ('0' + sum % 10);
        }
    }

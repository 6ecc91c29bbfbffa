package com.aldarex.arktckk.td1.universal;

import com.aldarex.arktckk.td1.universal.records.MrtdTd1;

import java.util.Locale;

/**
 * Reads an MRZ of 3 lines of 30 characters (lines separated by '\n'). The constructor
 * throws when the text is not of that shape; parseDate throws on a date that is not numeric.
 */
public class UniversalMrzTd1Parser {
    private final String[] rows;

    public UniversalMrzTd1Parser(String mrz) {
        rows = mrz.split("\n");
        if (rows.length != 3) {
            throw new IllegalArgumentException("Expected 3 lines, got " + rows.length);
        }
        for (String row : rows) {
            if (row.length() != 30) {
                throw new IllegalArgumentException("Expected lines of 30 characters: '" + row + "'");
            }
        }
    }

    public static MrtdTd1 parse(String mrz) {
        MrtdTd1 record = new MrtdTd1();
        record.fromMrz(mrz);
        return record;
    }

    /**
     * The characters of the range as they stand, fillers included.
     */
    public String rawValue(MrzRange... ranges) {
        StringBuilder sb = new StringBuilder();
        for (MrzRange range : ranges) {
            sb.append(rows[range.row], range.column, range.columnTo);
        }
        return sb.toString();
    }

    /**
     * The range's text with the '<' fillers read as spaces, trimmed.
     */
    public String parseString(MrzRange range) {
        return rawValue(range).replace('<', ' ').trim();
    }

    public boolean checkDigit(int col, int row, MrzRange range, String fieldName) {
        return checkDigit(col, row, rawValue(range), fieldName);
    }

    /**
     * Whether the check digit at (col, row) is the one computed for str; a '<' there stands for
     * 0.
     */
    public boolean checkDigit(int col, int row, String str, String fieldName) {
        char digit = rows[row].charAt(col);
        if (digit == '<') digit = '0';
        return digit == computeCheckDigitChar(str);
    }

    public com.aldarex.arktckk.td1.universal.types.MrzDate parseDate(MrzRange range) {
        String value = rawValue(range);
        if (!value.matches("[0-9]{6}")) {
            throw new IllegalArgumentException("Not a date: '" + value + "'");
        }
        int yy = Integer.parseInt(value.substring(0, 2));
        int mm = Integer.parseInt(value.substring(2, 4));
        int dd = Integer.parseInt(value.substring(4, 6));
        int currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        int year = 2000 + yy <= currentYear + 10 ? 2000 + yy : 1900 + yy;
        return new com.aldarex.arktckk.td1.universal.types.MrzDate(year, mm, dd, value);
    }

    public com.aldarex.arktckk.td1.universal.types.MrzSex parseSex(int col, int row) {
        return com.aldarex.arktckk.td1.universal.types.MrzSex.fromMrz(rows[row].charAt(col));
    }

    /**
     * Surname and given names: the part before the first "<<" and the rest, fillers read as
     * spaces.
     */
    public String[] parseName(MrzRange range) {
        String raw = rawValue(range);
        while (raw.endsWith("<")) raw = raw.substring(0, raw.length() - 1);
        int split = raw.indexOf("<<");
        String surname = split < 0 ? raw : raw.substring(0, split);
        String givenNames = split < 0 ? "" : raw.substring(split + 2);
        return new String[]{surname.replace('<', ' ').trim(), givenNames.replace('<', ' ').trim()};
    }

    /**
     * ICAO 9303 check digit: digits as themselves, A-Z as 10-35, '<' as 0, weighted 7, 3, 1.
     */
    public static int computeCheckDigit(String str) {
        int[] weights = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            int value;
            if (c >= '0' && c <= '9') value = c - '0';
            else if (c >= 'A' && c <= 'Z') value = c - 'A' + 10;
            else value = 0;
            sum += value * weights[i % 3];
        }
        return sum % 10;
    }

    public static char computeCheckDigitChar(String str) {
        return (char) ('0' + computeCheckDigit(str));
    }

    /**
     * The value as an MRZ field of the given length: upper case, spaces as '<', filled up with
     * '<' or cut.
     */
    public static String toMrz(String value, int length) {
        StringBuilder sb = new StringBuilder(value == null ? "" : value.toUpperCase(Locale.ENGLISH).replace(' ', '<'));
        while (sb.length() < length) sb.append('<');
        return sb.substring(0, length);
    }

    /**
     * SURNAME<<GIVEN<NAMES as an MRZ field of the given length.
     */
    public static String nameToMrz(String surname, String givenNames, int length) {
        return toMrz((surname == null ? "" : surname) + "<<" + (givenNames == null ? "" : givenNames), length);
    }
}

package com.aldarex.arkpassport.td3.universal.types;

import java.io.Serializable;

/**
 * A date of the MRZ (YYMMDD). year is the full year: two-digit years up to 30 years ahead count as
 * 20xx, the others as 19xx.
 */
public class MrzDate implements Serializable {
    public final int year;
    public final int month;
    public final int day;
    private final String mrz;

    public MrzDate(int year, int month, int day, String mrz) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.mrz = mrz;
    }

    /**
     * A real calendar date (month 1-12, day within the month).
     */
    public boolean isDateValid() {
        if (month < 1 || month > 12 || day < 1) return false;
        int[] days = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        int max = month == 2 && !leap ? 28 : days[month - 1];
        return day <= max;
    }

    public String toMrz() {
        if (mrz != null) return mrz;
        return String.format(java.util.Locale.US, "%02d%02d%02d", year % 100, month, day);
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}

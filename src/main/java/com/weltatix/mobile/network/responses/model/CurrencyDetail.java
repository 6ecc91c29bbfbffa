/*
 * Read-only formatting rules for one currency: its code, its sign and whether the sign goes on the
 * left or the right, the decimal count, the decimal and grouping separators, and a rounding flag.
 */
package com.weltatix.mobile.network.responses.model;

public class CurrencyDetail {
    /**
     * Only two placements exist, so any code that shows the sign needs just these two branches.
     */
    public enum CurrencyPosition {
        LEFT, RIGHT
    }

    private String currencyCode;
    private CurrencyPosition currencyPosition;
    private String currencySign;
    /**
     * Primitive int, so it defaults to 0 when the data does not set it.
     */
    private int decimalCount;
    private String decimalSign;
    private String groupingSign;
    private boolean roundingCurrency;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public CurrencyPosition getCurrencyPosition() {
        return currencyPosition;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public int getDecimalCount() {
        return decimalCount;
    }

    public String getDecimalSign() {
        return decimalSign;
    }

    public String getGroupingSign() {
        return groupingSign;
    }

    public boolean isRoundingCurrency() {
        return roundingCurrency;
    }
}

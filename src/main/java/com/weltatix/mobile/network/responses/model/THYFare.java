/*
 * Money value made of a currency code, a currency sign, a signed double amount and a count of
 * decimal places. getAmount returns the magnitude, while getActualAmount and isNegative keep the
 * sign. getFirstAmount and getSecondCurrencyAmount give string forms of the amount.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.util.Utils;

import java.io.Serializable;

public class THYFare implements Serializable {
    private String currencyCode;
    private String currencySign;
    private double amount;
    private boolean isNegative;
    private int decimalPlaces;

    public THYFare() {
    }

    public THYFare(String currencyCode, String currencySign, double amount) {
        this.currencyCode = currencyCode;
        this.currencySign = currencySign;
        this.amount = amount;
    }

    /**
     * Copies code, sign and the signed amount but not decimalPlaces, which stays zero. A null
     * argument throws NullPointerException.
     */
    public THYFare(THYFare totalAmount) {
        this.currencyCode = totalAmount.getCurrencyCode();
        this.currencySign = totalAmount.getCurrencySign();
        this.amount = totalAmount.getActualAmount();
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    /**
     * The int cast truncates toward zero, so 12.99 gives "12" and -3.7 gives "-3".
     */
    public String getFirstAmount() {
        return "" + (int) amount;
    }

    public String getSecondCurrencyAmount() {
        return Utils.getDoubleAmount(amount);
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    /**
     * Drops the sign: an amount of -25.5 returns 25.5. Use getActualAmount when the sign matters.
     */
    public double getAmount() {
        return Math.abs(amount);
    }

    public double getActualAmount() {
        return amount;
    }

    /**
     * Worked out from amount on each call, so a zero amount reports false.
     */
    public boolean isNegative() {
        return amount < 0;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }
}

package com.weltatix.mobile.util.creditcard;

/**
 * Expiry date of a payment card as entered: year and month, each as its text.
 */
public class CreditCardExpireDate {

    private final String year;
    private final String month;

    public CreditCardExpireDate(String year, String month) {
        this.year = year;
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }
}

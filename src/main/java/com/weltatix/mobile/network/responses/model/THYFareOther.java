package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * An amount of a reservation paid by other means, e.g. currency code "GC" for the gift card part.
 */
public class THYFareOther implements Serializable {
    private String currencyCode;
    private double amount;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getAmount() {
        return amount;
    }
}

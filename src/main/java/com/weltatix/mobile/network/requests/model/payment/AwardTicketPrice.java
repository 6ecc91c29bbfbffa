package com.weltatix.mobile.network.requests.model.payment;

import java.io.Serializable;

/**
 * Price of an award (miles) payment: the amount as text and its currency code.
 */
public class AwardTicketPrice implements Serializable {
    private String amount;
    private String currencyCode;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}

/*
 * Read-only Serializable record of one payment: its fare amount, card description, number and
 * prefix, logo, and a numeric payment type. With no setters or constructor arguments, the fields
 * change only through reflection or serialization.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYPaymentItem implements Serializable {
    private THYFare amount;
    private String cardDescription;
    private String cardNumber;
    private String cardNumberPrefix;
    private String logo;
    private int paymentType;

    public THYFare getAmount() {
        return this.amount;
    }

    public String getCardDescription() {
        return this.cardDescription;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getCardNumberPrefix() {
        return this.cardNumberPrefix;
    }

    public String getLogo() {
        return this.logo;
    }

    /**
     * paymentType is a primitive int, so an absent value reads as 0, not null.
     */
    public int getPaymentType() {
        return this.paymentType;
    }
}

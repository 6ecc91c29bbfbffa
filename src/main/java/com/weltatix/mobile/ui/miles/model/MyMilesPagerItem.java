/*
 * Serializable pager entry with percentage text, card number and membership type colour. Its
 * fields are public, so code can read and write them directly instead of through the getters and
 * setters, which add no logic.
 */
package com.weltatix.mobile.ui.miles.model;

import com.weltatix.mobile.util.enums.MembershipTypeColor;

import java.io.Serializable;

public class MyMilesPagerItem implements Serializable {

    public String percentage;

    public String cardNumber;

    public MembershipTypeColor type;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public MembershipTypeColor getType() {
        return type;
    }

    public void setType(MembershipTypeColor type) {
        this.type = type;
    }
}

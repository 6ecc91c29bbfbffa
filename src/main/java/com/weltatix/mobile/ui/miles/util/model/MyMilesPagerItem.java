/*
 * Holds one pager page's data: a card number and a percentage, both Strings kept exactly as set,
 * plus a CardType.
 */
package com.weltatix.mobile.ui.miles.util.model;

import app.base.core.util.types.CardType;

import java.io.Serializable;

public class MyMilesPagerItem implements Serializable {

    public String cardNumber;
    /**
     * Stored as text; nothing here parses it or checks its range.
     */
    public String percentage;
    public CardType type;

    public String getCardNumber() {
        return cardNumber;
    }


    public String getPercentage() {
        return percentage;
    }

    public CardType getType() {
        return type;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setType(CardType type) {
        this.type = type;
    }


}

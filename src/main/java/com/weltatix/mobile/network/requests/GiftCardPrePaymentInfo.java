package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.responses.model.THYFare;

import java.io.Serializable;

/**
 * A validated gift card sent with a payment: number, PIN and the amount the card pays.
 */
public class GiftCardPrePaymentInfo implements Serializable {
    private String cardNumber;
    private String pin;
    private THYFare price;

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public THYFare getPrice() {
        return price;
    }

    public void setPrice(THYFare price) {
        this.price = price;
    }
}

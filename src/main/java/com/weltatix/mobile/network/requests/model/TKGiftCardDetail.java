package com.weltatix.mobile.network.requests.model;

import java.io.Serializable;

/**
 * A gift card as entered by the user: the card number (digits only) and the PIN.
 */
public class TKGiftCardDetail implements Serializable {
    private String cardNumber;
    private String pin;

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}

/*
 * Carries the display data for one payment method: a description, a card number with a flag for
 * whether to show it, a numeric payment type, and a key used to look up the card logo URL in the
 * app-wide web URL table.
 */
package com.weltatix.mobile.ui.seat.viewmodel;

import com.weltatix.mobile.application.THYAppData;

import java.io.Serializable;

public class PaymentDetailViewModel implements Serializable {

    private String cardDescription;
    private String key;
    private int paymentType;

    private String cardNumber;
    private boolean isShowCardNumber;

    public String getCardDescription() {
        return cardDescription;
    }

    public void setCardDescription(String cardDescription) {
        this.cardDescription = cardDescription;
    }

    /**
     * Returns null when the key has no matching entry; otherwise returns that entry's URL.
     */
    public String getCardLogoUrl() {
        return THYAppData.getInstance().getWebUrl(key) != null ? THYAppData.getInstance().getWebUrl(key).getUrl() : null;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public boolean isShowCardNumber() {
        return isShowCardNumber;
    }

    public void setShowCardNumber(boolean showCardNumber) {
        isShowCardNumber = showCardNumber;
    }
}

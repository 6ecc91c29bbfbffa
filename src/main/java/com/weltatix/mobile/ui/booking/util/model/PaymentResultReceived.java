package com.weltatix.mobile.ui.booking.util.model;

/**
 * Posted on the bus when the payment page returns to the app through a deep link; carries that
 * link.
 */
public class PaymentResultReceived {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

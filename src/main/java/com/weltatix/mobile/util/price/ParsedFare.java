/*
 * Pairs a credit-card fare with a mile fare as one serializable value. Either fare may be null,
 * since the no-argument constructor leaves both unset and the setters accept any value.
 */
package com.weltatix.mobile.util.price;

import com.weltatix.mobile.network.responses.model.THYFare;

import java.io.Serializable;

public class ParsedFare implements Serializable {
    private THYFare creditCardFare;
    private THYFare mileFare;

    /**
     * Both fares stay null until set.
     */
    public ParsedFare() {
    }

    public ParsedFare(THYFare creditCardFare, THYFare mileFare) {
        this.creditCardFare = creditCardFare;
        this.mileFare = mileFare;
    }

    public THYFare getCreditCardFare() {
        return creditCardFare;
    }

    public THYFare getMileFare() {
        return mileFare;
    }

    public void setCreditCardFare(THYFare creditCardFare) {
        this.creditCardFare = creditCardFare;
    }

    public void setMileFare(THYFare mileFare) {
        this.mileFare = mileFare;
    }
}

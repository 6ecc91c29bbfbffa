/*
 * Serializable price holder with four THYFare slots, current and initial, each in money and in
 * miles, plus a free-fare string. Every field has a getter and a setter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class Fare implements Serializable {

    /**
     * The fields are typed as THYFare, so they accept any THYFare; the BaseFare, InitialBaseFare
     * and mile subtypes are not required when filling them.
     */
    private THYFare initialBaseFare;
    private THYFare baseFare;
    private THYFare baseFareMile;
    private THYFare initialBaseFareMile;
    /**
     * A string, not a boolean, so its meaning rests on the values the data carries.
     */
    private String freeFare;

    public Fare() {
    }

    public Fare(Fare requestedExtraBaggagePrice) {
    }

    public THYFare getInitialBaseFare() {
        return initialBaseFare;
    }

    public void setInitialBaseFare(THYFare initialBaseFare) {
        this.initialBaseFare = initialBaseFare;
    }

    public THYFare getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(THYFare baseFare) {
        this.baseFare = baseFare;
    }

    public THYFare getBaseFareMile() {
        return baseFareMile;
    }

    public void setBaseFareMile(THYFare baseFareMile) {
        this.baseFareMile = baseFareMile;
    }

    public THYFare getInitialBaseFareMile() {
        return initialBaseFareMile;
    }

    public void setInitialBaseFareMile(THYFare initialBaseFareMile) {
        this.initialBaseFareMile = initialBaseFareMile;
    }

    public String getFreeFare() {
        return freeFare;
    }

    public void setFreeFare(String freeFare) {
        this.freeFare = freeFare;
    }

}

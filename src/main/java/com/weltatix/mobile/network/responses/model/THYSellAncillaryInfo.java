/*
 * Result of an ancillary sale, with the baggage and seat fares, an EMD-A success flag and an
 * insurance policy number with its success flag. Every value is read through a getter only.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYSellAncillaryInfo implements Serializable {

    private THYFare baggageFare;
    private THYFare seatFare;
    /**
     * A primitive boolean, so an absent value reads false rather than null.
     */
    private boolean emdaPurchaseSuccess;
    private String policyNumber;
    private boolean insurancePurchaseSuccess;

    public THYFare getBaggageFare() {
        return baggageFare;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public THYFare getSeatFare() {
        return seatFare;
    }

    public boolean isEmdaPurchaseSuccess() {
        return emdaPurchaseSuccess;
    }

    public boolean isInsurancePurchaseSuccess() {
        return insurancePurchaseSuccess;
    }
}

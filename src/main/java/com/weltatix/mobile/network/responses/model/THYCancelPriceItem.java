/*
 * Holds one cancel or refund price entry: penalty, refund and refund-in-miles amounts, plus a
 * reference id.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYCancelPriceItem implements Serializable {
    private THYFare penalty; // Cezai işlem ücreti bilgisi
    private THYFare refund; // İade ücret bilgisi
    /**
     * Unlike penalty and refund, this amount is in miles, although all three use the THYFare type.
     */
    private THYFare refundMile;
    private String referenceId;
    private boolean divertEmd;

    public THYFare getPenalty() {
        return penalty;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public THYFare getRefund() {
        return refund;
    }

    public THYFare getRefundMile() {
        return refundMile;
    }
}

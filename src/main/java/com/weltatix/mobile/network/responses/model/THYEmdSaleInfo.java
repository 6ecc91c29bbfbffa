/*
 * Records the sale of one offer item under an SSR code, along with a success flag and passenger
 * and segment index strings.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.util.payment.SsrType;

import java.io.Serializable;

public class THYEmdSaleInfo implements Serializable {

    private SsrType ssrCode;
    private boolean isSaleSuccessful;
    private String passengerIndex;
    private String segmentIndex;
    private String offerItemId;

    /**
     * Only the SSR code and offer item id are set here. The class has no setters, so
     * isSaleSuccessful stays false and both index strings stay null unless the fields are written
     * directly.
     */
    public THYEmdSaleInfo(SsrType ssrCode, String offerItemId) {
        this.ssrCode = ssrCode;
        this.offerItemId = offerItemId;
    }

    public SsrType getSsrCode() {
        return ssrCode;
    }

    public boolean isSaleSuccessful() {
        return isSaleSuccessful;
    }

    public String getPassengerIndex() {
        return passengerIndex;
    }

    public String getSegmentIndex() {
        return segmentIndex;
    }

    public String getOfferItemId() {
        return offerItemId;
    }
}

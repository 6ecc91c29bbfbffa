/*
 * Names the three offer kinds, and each constant carries a string equal to its own name, which
 * getOfferType returns.
 */
package com.weltatix.mobile.ui.booking.viewmodel.additionalservices;

public enum  AdditionalServicesOfferType {
    A_LA_CARTE("A_LA_CARTE"),
    BUNDLE("BUNDLE"),
    CAMPAIGN("CAMPAIGN");

    private final String offerType;

    AdditionalServicesOfferType(String offerType) {
        this.offerType = offerType;
    }

    public String getOfferType() {
        return offerType;
    }
}

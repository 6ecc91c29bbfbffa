/*
 * Extends a reservation detail response with the extra-baggage catalog and the merch packages
 * offer. The catalog maps string keys to lists of baggage fares. Both values are read-only and
 * null when the response omits them.
 */
package com.weltatix.mobile.network.responses.model;

public class THYExtraBaggageDetailInfo extends THYReservationDetailInfo {

    private THYExtraBaggageFareMap extraBaggageCatalogMap;
    private Offer extraBaggageMerchPackagesOffer;

    public THYExtraBaggageFareMap getExtraBaggageCatalogMap() {
        return extraBaggageCatalogMap;
    }

    public Offer getExtraBaggageMerchPackagesOffer() {
        return extraBaggageMerchPackagesOffer;
    }
}

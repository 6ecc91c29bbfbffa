package com.weltatix.mobile.network.responses.model;

public class THYSpeqDetailInfo extends THYReservationDetailInfo {

    private THYSpeqFareMap sportsEquipmentCatalogMap;
    private THYSportEquipmentBundleOffer sportsEquipmentBundleOffer;

    public THYSpeqFareMap getSportsEquipmentCatalogMap() {
        return sportsEquipmentCatalogMap;
    }

    /**
     * Returns the inner Offer, not the bundle. Returns null when the response carries no
     * bundle.
     */
    public Offer getSportsEquipmentBundleOffer() {
        return sportsEquipmentBundleOffer == null ? null : sportsEquipmentBundleOffer.getOffer();
    }
}

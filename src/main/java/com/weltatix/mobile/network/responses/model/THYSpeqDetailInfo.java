package com.weltatix.mobile.network.responses.model;

public class THYSpeqDetailInfo extends THYReservationDetailInfo {

    private THYSpeqFareMap sportsEquipmentCatalogMap;
    private THYSportEquipmentBundleOffer sportsEquipmentBundleOffer;

    public THYSpeqFareMap getSportsEquipmentCatalogMap() {
        return sportsEquipmentCatalogMap;
    }

    /**
     * Returns the inner Offer, not the bundle. The bundle must be non-null or this throws
     * NullPointerException.
     */
    public Offer getSportsEquipmentBundleOffer() {
        return sportsEquipmentBundleOffer.getOffer();
    }
}

/*
 * Extends reservation detail info with lounge data: an availability flag, catalog fares, a
 * merchandise package offer and the per-passenger lounge list. All four fields are read-only
 * through their getters.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare;
import com.weltatix.mobile.network.responses.model.CipLoungeMerchPackagesOffer;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;

import java.util.ArrayList;

public class THYCipReservationDetailInfo extends THYReservationDetailInfo {
    /**
     * Boxed, so it is null when the flag is absent; unboxing it directly into a boolean would
     * throw.
     */
    private Boolean cipLoungeAvailable;
    private ArrayList<CipLoungeCatalogFare> cipLoungeCatalogFares;
    private CipLoungeMerchPackagesOffer cipLoungeMerchPackagesOffer;
    private ArrayList<PassengerCipLounge> passengerCipLoungeList;

    public Boolean getCipLoungeAvailable() {
        return cipLoungeAvailable;
    }

    public ArrayList<CipLoungeCatalogFare> getCipLoungeCatalogFares() {
        return cipLoungeCatalogFares;
    }

    public CipLoungeMerchPackagesOffer getCipLoungeMerchPackagesOffer() {
        return cipLoungeMerchPackagesOffer;
    }

    public ArrayList<PassengerCipLounge> getPassengerCipLoungeList() {
        return passengerCipLoungeList;
    }
}

/*
 * Carries the seat-merchandising package offer together with the list of origin-destination
 * options for a seat request. Both values are exposed through getters only.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class THYSeatInfo implements Serializable {

    /**
     * The serialized key matches the field name, and the annotation keeps that key fixed if the
     * field is renamed.
     */
    @SerializedName("seatMerchPackagesOffer")
    private SeatMerchPackagesOffer seatMerchPackagesOffer;

    private ArrayList<THYOriginDestinationOption> optionList;

    public SeatMerchPackagesOffer getSeatMerchPackagesOffer() {
        return seatMerchPackagesOffer;
    }

    public ArrayList<THYOriginDestinationOption> getOptionList() {
        return optionList;
    }
}

/*
 * Wraps an offer, a token string and a THYReservationOptionsInfo. All three are exposed read-only
 * through getters, with no setters or constructor.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYReservationOptionResultInfo implements Serializable {
    private Offer offer;
    private String rhsToken;
    private THYReservationOptionsInfo reservationOptionOffer;

    public Offer getOffer() {
        return offer;
    }

    public String getRhsToken() {
        return rhsToken;
    }

    public THYReservationOptionsInfo getReservationOptionOffer() {
        return reservationOptionOffer;
    }
}

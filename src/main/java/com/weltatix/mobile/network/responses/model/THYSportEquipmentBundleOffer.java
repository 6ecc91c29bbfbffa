/*
 * Wraps a single Offer for a sports-equipment bundle and exposes it through one getter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYSportEquipmentBundleOffer implements Serializable {

    private Offer offer;

    public Offer getOffer() {
        return offer;
    }
}

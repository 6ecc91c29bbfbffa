/*
 * Wraps a traveller list taken from a response.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.io.Serializable;
import java.util.ArrayList;

public class THYAvailableTravellersInfo implements Serializable {
    private ArrayList<THYTravelerPassenger> airTravellerList;

    /**
     * No filtering happens here despite the name; the list is returned exactly as stored, possibly
     * null.
     */
    public ArrayList<THYTravelerPassenger> getFilteredPassengers() {
        return airTravellerList;
    }
}

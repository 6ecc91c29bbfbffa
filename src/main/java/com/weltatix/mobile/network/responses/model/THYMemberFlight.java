/*
 * Holds four flight lists: booking and reservation lists of THYOriginDestinationOption, and award
 * search and regular search lists of THYMySavedFlight. Each getter returns the stored list itself,
 * which is null unless populated.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYMemberFlight implements Serializable {

    private ArrayList<THYOriginDestinationOption> bookingOriginDestinationOptionList;
    private ArrayList<THYOriginDestinationOption> reservationOriginDestinationOptionList;
    /**
     * Uses THYMySavedFlight, unlike the two option lists above it.
     */
    private ArrayList<THYMySavedFlight> searchAwardOriginDestinationOptionList;
    private ArrayList<THYMySavedFlight> searchOriginDestinationOptionList;

    public ArrayList<THYOriginDestinationOption> getBookingOriginDestinationOptionList() {
        return bookingOriginDestinationOptionList;
    }

    public ArrayList<THYOriginDestinationOption> getReservationOriginDestinationOptionList() {
        return reservationOriginDestinationOptionList;
    }

    public ArrayList<THYMySavedFlight> getSearchAwardOriginDestinationOptionList() {
        return searchAwardOriginDestinationOptionList;
    }

    public ArrayList<THYMySavedFlight> getSearchOriginDestinationOptionList() {
        return searchOriginDestinationOptionList;
    }
}

/*
 * Serializable holder for one passenger's seat choice: the seat fare, the chosen flight seats as a
 * list of origin-destination options, the selected seat offer and that offer's fare. Each setter
 * stores the given reference and each getter returns it, so callers share the same objects.
 * Serializing succeeds only if those stored objects are serializable too.
 */
package com.weltatix.mobile.util.seat;

import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

import java.io.Serializable;
import java.util.ArrayList;

public class PassengerSeat implements Serializable {

    private THYFare seatFare;
    /**
     * Null until setSelectedFlightSeats is called; the getter hands out the live list, not a copy.
     */
    private ArrayList<THYOriginDestinationOption> selectedFlightSeats;
    private OfferItem selectedSeatOffer;
    private THYFare selectedSeatOfferFare;

    public THYFare getSeatFare() {
        return seatFare;
    }

    public void setSeatFare(THYFare seatFare) {
        this.seatFare = seatFare;
    }

    public ArrayList<THYOriginDestinationOption> getSelectedFlightSeats() {
        return selectedFlightSeats;
    }

    public void setSelectedFlightSeats(ArrayList<THYOriginDestinationOption> selectedFlightSeats) {
        this.selectedFlightSeats = selectedFlightSeats;
    }

    public OfferItem getSelectedSeatOffer() {
        return selectedSeatOffer;
    }

    public void setSelectedSeatOffer(OfferItem selectedSeatOffer) {
        this.selectedSeatOffer = selectedSeatOffer;
    }

    public THYFare getSelectedSeatOfferFare() {
        return selectedSeatOfferFare;
    }

    public void setSelectedSeatOfferFare(THYFare selectedSeatOfferFare) {
        this.selectedSeatOfferFare = selectedSeatOfferFare;
    }
}

/*
 * Top-level result of a seat-map request, combining the seat map with another airline's booking
 * reference, the reservation date and refundable-seat details. Every field is read through a
 * getter only.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYSeatMapResponseInfo implements Serializable {

    private THYSeatMapInfo seatMapInfo;
    private THYOtherAirlineBookingReferenceId otherAirlineBookingReferenceId;
    /**
     * Kept as the raw string from the response; nothing here parses it into a date.
     */
    private String reservationDate;
    private THYRefundableSeatInfo refundableSeatInfo;

    public THYSeatMapInfo getSeatMapInfo() {
        return seatMapInfo;
    }

    public THYOtherAirlineBookingReferenceId getOtherAirlineBookingReferenceId() {
        return otherAirlineBookingReferenceId;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public THYRefundableSeatInfo getRefundableSeatInfo() {
        return refundableSeatInfo;
    }
}

/*
 * Identifies a passenger's seat on a flight: seat type, cabin element, cabin type, seat number and
 * two purchase flags. getSeatFare derives the seat price from the cabin element instead of storing
 * it.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.ui.checkin.util.enums.SeatType;

import java.io.Serializable;

public class THYPassengerIdentifier implements Serializable {

    private SeatType seatType;
    private THYCabinElement cabinElement;
    private String cabinType;
    private String seatNumber;
    /**
     * Defaults to true, so an instance that never sets it reports the seat as purchasable; it has
     * no setter in this class.
     */
    private boolean canBuySeat = true;
    private boolean paidSeatPurchased = false;

    public THYCabinElement getCabinElement() {
        return cabinElement;
    }

    public void setCabinElement(THYCabinElement cabinElement) {
        this.cabinElement = cabinElement;
    }

    public String getCabinType() {
        return cabinType;
    }

    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }

    public THYFare getSeatFare() {
        // Checks both links of the chain, so a missing cabin element, or one without a seat,
        // yields null instead of throwing; callers must handle a null fare.
        if (getCabinElement() == null || getCabinElement().getSeat() ==null) return null;
        return getCabinElement().getSeat().getBaseFare();
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public SeatType getSeatType() {
        return seatType;
    }

    public boolean isCanBuySeat() {
        return canBuySeat;
    }

    public boolean isPaidSeatPurchased() {
        return paidSeatPurchased;
    }

    public void setPaidSeatPurchased(boolean paidSeatPurchased) {
        this.paidSeatPurchased = paidSeatPurchased;
    }
}

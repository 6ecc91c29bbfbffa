/*
 * Holds one passenger's state on one flight during check-in: APIS data, booking and check-in
 * references, frequent-flyer info, the seat identifier, an optional extra-seat identifier, a
 * prevention value with its message, and a medical status. Values are stored and returned by
 * reference, with no checks.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYPassengerFlight implements Serializable {
    private THYApisCheckinInfo apiInfo;
    private THYPassengerIdentifier extraSeatPassengerIdentifier;
    private THYFqtv fqtvInfo;
    private THYCheckInBookingInfo bookingInfo;
    private THYCheckinReference checkinReference;
    private THYPassengerIdentifier passengerIdentifier;
    /**
     * hasExtraSeat and extraSeatPassengerIdentifier are not linked in this class; each changes
     * only through its own setter.
     */
    private boolean hasExtraSeat;
    /**
     * flightIndex has no setter here, unlike passengerIndex, so only the passenger index can
     * change after the instance is filled.
     */
    private int flightIndex;
    private int passengerIndex;

    /**
     * The message and the prevention value have getters only, so they keep the values the instance
     * was filled with.
     */
    private String preventionMessage;
    private String prevention;

    private String medicalStatus;

    public int getPassengerIndex() {
        return passengerIndex;
    }

    public void setPassengerIndex(int passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public THYApisCheckinInfo getApiInfo() {
        return apiInfo;
    }

    public THYCheckInBookingInfo getBookingInfo() {
        return bookingInfo;
    }

    public THYCheckinReference getCheckinReference() {
        return checkinReference;
    }

    public int getFlightIndex() {
        return flightIndex;
    }

    public THYFqtv getFqtvInfo() {
        return fqtvInfo;
    }

    public void setFqtvInfo(THYFqtv fqtvInfo) {
        this.fqtvInfo = fqtvInfo;
    }

    public THYPassengerIdentifier getPassengerIdentifier() {
        return passengerIdentifier;
    }

    public void setPassengerIdentifier(THYPassengerIdentifier passengerIdentifier) {
        this.passengerIdentifier = passengerIdentifier;
    }

    public String getPreventionMessage() {
        return preventionMessage;
    }

    public String getPrevention() {
        return prevention;
    }

    public THYPassengerIdentifier getExtraSeatPassengerIdentifier() {
        return extraSeatPassengerIdentifier;
    }

    public void setExtraSeatPassengerIdentifier(THYPassengerIdentifier extraSeatPassengerIdentifier) {
        this.extraSeatPassengerIdentifier = extraSeatPassengerIdentifier;
    }

    public boolean isHasExtraSeat() {
        return hasExtraSeat;
    }

    public void setHasExtraSeat(boolean hasExtraSeat) {
        this.hasExtraSeat = hasExtraSeat;
    }

    public String getMedicalStatus() {
        return medicalStatus;
    }

    public void setMedicalStatus(String medicalStatus) {
        this.medicalStatus = medicalStatus;
    }
}

/*
 * Describes one seat on a seat map: its fare, whether it is chargeable, occupied or selectable,
 * its type, its number and its neighbouring seat numbers, plus per-passenger fares. Most fields
 * have a plain getter and setter pair. isExitSeat derives a flag from the seat type. The
 * per-passenger selection flag is transient, so it is kept only in memory and is not part of the
 * serialized form.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.ui.checkin.util.enums.SeatInformation;

import java.io.Serializable;
import java.util.List;

/**
 * THYSeat class
 */

public class THYSeat implements Serializable {

    private THYFare baseFare;
    private boolean chargeable;
    private String extension;
    private THYProperties properties;
    private String leftSeatNumber;
    private String rightSeatNumber;
    private boolean occupied;
    private String seatNumber;
    private SeatInformation seatType;
    /**
     * Transient, so Java serialization skips it. It starts true on a newly constructed seat but
     * reads false after Java deserialization, because a Serializable class's field initializers do
     * not run again when it is deserialized.
     */
    private transient boolean isPassengerAllowedToSelectSeat = true;
    private boolean isSelectable;
    private List<PassengerSeatFare> passengerSeatFareList;

    public List<PassengerSeatFare> getPassengerSeatFareList() {
        return passengerSeatFareList;
    }

    /**
     * Prints only occupied, properties, seatNumber and seatType; fares, neighbours and flags are
     * left out of the text.
     */
    @Override
    public String toString() {
        return "THYSeat{" +
                "occupied=" + occupied +
                ", properties=" + properties +
                ", seatNumber='" + seatNumber + '\'' +
                ", seatType='" + seatType + '\'' +
                '}';
    }

    public THYFare getBaseFare() {
        return this.baseFare;
    }

    public void setBaseFare(THYFare value) {
        this.baseFare = value;
    }

    public String getExtension() {
        return this.extension;
    }

    public void setExtension(String value) {
        this.extension = value;
    }

    public THYProperties getProperties() {
        return this.properties;
    }

    public void setProperties(THYProperties value) {
        this.properties = value;
    }

    public String getSeatNumber() {
        return this.seatNumber;
    }

    public void setSeatNumber(String value) {
        this.seatNumber = value;
    }

    public SeatInformation getSeatType() {
        return this.seatType;
    }

    public void setSeatType(SeatInformation value) {
        this.seatType = value;
    }

    public boolean isChargeable() {
        return this.chargeable;
    }

    public void setChargeable(boolean value) {
        this.chargeable = value;
    }

    public boolean isOccupied() {
        return this.occupied;
    }

    public void setOccupied(boolean value) {
        this.occupied = value;
    }


    public boolean isPassengerAllowedToSelectSeat() {
        return isPassengerAllowedToSelectSeat;
    }

    /**
     * Returns this rather than void, so calls can be chained, for example
     * seat.setPassengerAllowedToSelectSeat(false).isSelectable().
     */
    public THYSeat setPassengerAllowedToSelectSeat(boolean passengerAllowedToSelectSeat) {
        isPassengerAllowedToSelectSeat = passengerAllowedToSelectSeat;
        return this;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public void setSelectable(boolean value) {
        isSelectable = value;
    }

    public String getRightSeatNumber() {
        return rightSeatNumber;
    }

    public void setRightSeatNumber(String rightSeatNumber) {
        this.rightSeatNumber = rightSeatNumber;
    }

    public String getLeftSeatNumber() {
        return leftSeatNumber;
    }

    public void setLeftSeatNumber(String leftSeatNumber) {
        this.leftSeatNumber = leftSeatNumber;
    }

    /**
     * Compares enum identity, so a null seatType gives false instead of throwing; any other type
     * also gives false.
     */
    public boolean isExitSeat(){

        return seatType == SeatInformation.EXIT_SEAT;
    }

}

/*
 * Represents one element of a cabin layout: its element type, a seat, and two transient values,
 * the assigned passenger and the old exit-seat option. Java serialization skips transient fields,
 * so these two come back null after an instance is serialized and read back. They therefore hold
 * only in-memory state.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.ui.checkin.util.enums.CabinElementType;
import com.weltatix.mobile.ui.checkin.util.model.AssignedSeatOption;
import com.weltatix.mobile.ui.checkin.util.model.PassengerDetail;

import java.io.Serializable;

public class THYCabinElement implements Serializable {

    /**
     * There is no setter, so this class never changes the element type.
     */
    private CabinElementType cabinElementType;
    private THYSeat seat;
    private transient PassengerDetail assignedPassenger;
    private transient AssignedSeatOption oldExitSeat;

    /**
     * Prints only the element type and the seat, leaving out the two transient values. The enum
     * value is wrapped in quotes as if it were a string.
     */
    @Override
    public String toString() {
        return "THYCabinElement{" +
                "cabinElementType='" + cabinElementType + '\'' +
                ", seat=" + seat +
                '}';
    }

    public PassengerDetail getAssignedPassenger() {
        return assignedPassenger;
    }

    public void setAssignedPassenger(PassengerDetail assignedPassenger) {
        this.assignedPassenger = assignedPassenger;
    }

    public CabinElementType getCabinElementType() {
        return cabinElementType;
    }

    public AssignedSeatOption getOldExitSeat() {
        return oldExitSeat;
    }

    public void setOldExitSeat(AssignedSeatOption oldExitSeat) {
        this.oldExitSeat = oldExitSeat;
    }

    public THYSeat getSeat() {
        return seat;
    }

    public void setSeat(THYSeat seat) {
        this.seat = seat;
    }
}

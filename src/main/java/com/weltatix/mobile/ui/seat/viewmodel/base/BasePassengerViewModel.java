/*
 * Stores one passenger's identity, names, type, birth date and contact details, along with seat
 * data keyed by segment index. Two constructors copy from a traveler passenger or a passenger
 * response object, and both leave every field at its default when given null. A third constructor
 * only sets the selection flag. The maps for assigned seats, selected seat events and summary
 * events are created by the methods that first write to them, so readers return null until then.
 * The extra-seat map instead starts empty, and the traveler constructor fills it when an
 * extra-seat identifier carries a seat.
 */
package com.weltatix.mobile.ui.seat.viewmodel.base;

import android.text.TextUtils;

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYPassenger;
import com.weltatix.mobile.network.responses.model.THYPassengerIdentifier;
import com.weltatix.mobile.util.enums.PassengerTypeCode;
import com.weltatix.mobile.util.seat.SeatSelectionEvent;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class BasePassengerViewModel implements Serializable {

    public boolean isSelectable = true;
    public Integer passengerIndex;

    /**
     * Assigned seat names by segment index; null until setSeats is called.
     */
    public HashMap<Integer, String> seats;

    /**
     * Seat selection events by segment index; the map is created on the first add or set.
     */
    public HashMap<Integer, SeatSelectionEvent> selectedSeats;

    public int drawable;

    public String initials;

    public String fullName;

    private String namePrefix;

    public PassengerTypeCode passengerTypeCode;

    public Date birthDate;

    public boolean withInfant;

    public boolean isSelected;

    /**
     * Starts as an empty map, so getExtraSeat(int) returns "" when nothing was added.
     */
    public HashMap<Integer, String> extraSeat = new HashMap<>();

    private String lastName;
    private String givenName;

    private boolean hasExtraSeat;

    /**
     * A separate map of selection events kept for the check-in summary; it is filled only through
     * setSeatsCheckInSummaryInfo.
     */
    public HashMap<Integer, SeatSelectionEvent> seatsCheckInSummaryInfo;

    private String rph;

    private THYContactInfo contactInfo;

    private THYPassengerIdentifier passengerIdentifier;

    /**
     * Name parts are copied only when the name model exists, and the identifier only when present;
     * otherwise those fields stay null. The extra seat is stored under key 0, using that
     * identifier's seat number, only when the extra-seat identifier has a cabin element with a
     * seat.
     */
    public BasePassengerViewModel(THYTravelerPassenger travelerPassenger, int drawable) {
        if (travelerPassenger == null) {
            return;
        }

        this.initials = travelerPassenger.getFirstChars();
        this.fullName = travelerPassenger.getFullName();
        this.passengerIndex = travelerPassenger.getIndex();
        if (travelerPassenger.getNameModel() != null) {
            this.givenName = travelerPassenger.getNameModel().getGivenName();
            this.lastName = travelerPassenger.getNameModel().getLastName();
            this.namePrefix = travelerPassenger.getNameModel().getNamePrefix();
        }
        this.passengerTypeCode = travelerPassenger.getPassengerTypeCode();
        this.birthDate = travelerPassenger.getDateOfBirth();
        this.contactInfo = travelerPassenger.getContactInfo();
        this.drawable = drawable;
        this.rph = travelerPassenger.getRph();

        if (travelerPassenger.getIdentifier() != null) {
            this.passengerIdentifier = travelerPassenger.getIdentifier();
        }

        if (travelerPassenger.getExtraSeatPassengerIdentifier() != null) { // Extra Seat
            if (travelerPassenger.getExtraSeatPassengerIdentifier().getCabinElement() != null && travelerPassenger.getExtraSeatPassengerIdentifier().getCabinElement().getSeat() != null) {
                this.extraSeat.put(0, travelerPassenger.getExtraSeatPassengerIdentifier().getSeatNumber());
            }
        }
    }

    /**
     * Copies fewer fields than the traveler constructor: name parts, namePrefix, rph, identifier
     * and extra seat stay unset, so getFullName relies on the response's full name.
     */
    public BasePassengerViewModel(THYPassenger passenger, int drawable) {
        if (passenger == null) {
            return;
        }

        this.initials = passenger.getFirstChars();
        this.fullName = passenger.getFullName();
        this.passengerIndex = passenger.getIndex();
        this.passengerTypeCode = passenger.getPassengerTypeCode();
        this.birthDate = passenger.getDateOfBirth();
        this.contactInfo = passenger.getContactInfo();
        this.drawable = drawable;
    }

    public BasePassengerViewModel(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Merges the events into those already held; an event for a segment that is already present
     * replaces the old one.
     */
    public void addSelectedSeats(HashMap<Integer, SeatSelectionEvent> events) {
        if (selectedSeats == null) {
            selectedSeats = new HashMap<>();
        }

        selectedSeats.putAll(events);
    }

    /**
     * Returns null when no seats were set or when the segment has no seat, the same as
     * getSelectedSeatName.
     */
    public String getAssignedSeatForSegment(int segmentIndex) {
        if (seats == null) {
            return null;
        }

        return seats.get(segmentIndex);
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public THYContactInfo getContactInfo() {
        return contactInfo;
    }

    /**
     * Falls back to given and last name joined by a space when fullName is null or empty; for
     * example, given "Ada" and last "Lee" give "Ada Lee".
     */
    public String getFullName() {
        return TextUtils.isEmpty(fullName) ? String.format("%s %s", givenName, lastName) : fullName;
    }

    public String getInitials() {
        return initials;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public Integer getPassengerIndex() {
        return passengerIndex;
    }

    public PassengerTypeCode getPassengerTypeCode() {
        return passengerTypeCode;
    }

    public HashMap<Integer, String> getSeats() {
        return seats;
    }

    public SeatSelectionEvent getSelectedSeatForSegment(int segmentIndex) {
        if (selectedSeats == null) {
            return null;
        }

        return selectedSeats.get(segmentIndex);
    }

    public HashMap<Integer, SeatSelectionEvent> getSelectedSeats() {
        return selectedSeats;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isWithInfant() {
        return withInfant;
    }

    /**
     * Returns the removed event, or null when nothing was stored for that segment.
     */
    public SeatSelectionEvent removeSelectedSeat(int segmentIndex) {
        if (selectedSeats == null) {
            return null;
        }

        return selectedSeats.remove(segmentIndex);
    }

    public String getSelectedSeatName(int segmentIndex) {
        if (seats == null) {
            return null;
        }

        return seats.get(segmentIndex);
    }

    /**
     * Replaces the whole map and returns this so calls can be chained.
     */
    public BasePassengerViewModel setSeats(HashMap<Integer, String> seats) {
        this.seats = seats;
        return this;
    }

    /**
     * Ignores null or empty seat names, so an empty value never overwrites the seat already stored
     * for a segment.
     */
    public void setSeats(int segmentIndex, String seats) {
        if (TextUtils.isEmpty(seats)) {
            return;
        }

        if (this.seats == null) {
            this.seats = new HashMap<>();
        }

        this.seats.put(segmentIndex, seats);
    }

    public void setSelectedSeat(int segmentIndex, SeatSelectionEvent seatSelectionEvent) {
        if (selectedSeats == null) {
            selectedSeats = new HashMap<>();
        }

        selectedSeats.put(segmentIndex, seatSelectionEvent);
    }

    public BasePassengerViewModel setWithInfant(boolean withInfant) {
        this.withInfant = withInfant;
        return this;
    }

    public void setExtraSeat(HashMap<Integer, String> extraSeat) {
        this.extraSeat = extraSeat;
    }

    /**
     * Returns "" when the map is null or empty, but null when the map has entries and none for
     * this index; for example, with only key 0 filled, getExtraSeat(1) returns null.
     */
    public String getExtraSeat(int listIndex) {
        if (extraSeat == null || extraSeat.isEmpty()) {
            return "";
        }
        return this.extraSeat.get(listIndex);
    }

    public HashMap<Integer, String> getExtraSeat() {
        return extraSeat;
    }

    public boolean isHasExtraSeat() {
        return hasExtraSeat;
    }

    public void setHasExtraSeat(boolean hasExtraSeat) {
        this.hasExtraSeat = hasExtraSeat;
    }

    /**
     * Creates the summary map on the first call even when the argument is null, and merges new
     * events over old ones per segment.
     */
    public void setSeatsCheckInSummaryInfo(HashMap<Integer, SeatSelectionEvent> selectedSeats) {
        if (seatsCheckInSummaryInfo == null) {
            seatsCheckInSummaryInfo = new HashMap<>();
        }
        if (selectedSeats != null) {
            seatsCheckInSummaryInfo.putAll(selectedSeats);
        }
    }

    public HashMap<Integer, SeatSelectionEvent> getSeatsCheckInSummaryInfo() {
        return seatsCheckInSummaryInfo;
    }

    public String getRph() {
        return rph;
    }

    public THYPassengerIdentifier getPassengerIdentifier() {
        return passengerIdentifier;
    }

    public void setPassengerIdentifier(THYPassengerIdentifier passengerIdentifier) {
        this.passengerIdentifier = passengerIdentifier;
    }
}

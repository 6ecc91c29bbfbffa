/*
 * Serializable record of a booking kept on the device: its PNR, last name, saved flights and
 * ticket numbers, plus the check-in and boarding-pass flags and remaining times last stored for
 * it. Apart from plain accessors, two methods derive view data. getCheckInButtonVisibility maps
 * checkInAvailable to an Android visibility constant. getThyBookingFlightSegment copies each saved
 * MyFlightsItem into a new THYBookingFlightSegment, in list order. Neither method changes the
 * stored fields, so repeated calls give equal results until a setter runs.
 */
package com.weltatix.mobile.network.responses.model;

import android.view.View;

import com.weltatix.mobile.ui.miles.model.MyFlightsItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A booking the user saved on the device (PNR and last name) with its flights and the check-in
 * state last reported for it. Stored as JSON in the preferences.
 */
public class THYSavedReservation implements Serializable {
    private String pnr;
    private String lastName;
    private Date lastDepartureDate;
    private List<MyFlightsItem> flights;
    private List<String> pnrTicketNumbers;
    private boolean ticketed;
    private boolean checkInAvailable;
    private boolean showBoardingPass;
    private boolean createBoardingPass;
    private boolean boardingPassFromCache;
    /**
     * These three times are primitives, so a reservation whose times were never set reads 0 for
     * each of them rather than null.
     */
    private long remainingOptionTime;
    private long remainingTimeToCheckInOpening;
    private long remainingTimeToLastCheckIn;
    /**
     * Null when no irregularity message was stored.
     */
    private String myFlightsIrrMessage;

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Date getLastDepartureDate() {
        return lastDepartureDate;
    }

    public void setLastDepartureDate(Date lastDepartureDate) {
        this.lastDepartureDate = lastDepartureDate;
    }

    public List<MyFlightsItem> getFlights() {
        return flights;
    }

    public void setFlights(List<MyFlightsItem> flights) {
        this.flights = flights;
    }

    public List<String> getPnrTicketNumbers() {
        return pnrTicketNumbers;
    }

    public void setPnrTicketNumbers(List<String> pnrTicketNumbers) {
        this.pnrTicketNumbers = pnrTicketNumbers;
    }

    public boolean isTicketed() {
        return ticketed;
    }

    public void setTicketed(boolean ticketed) {
        this.ticketed = ticketed;
    }

    public boolean isCheckInAvailable() {
        return checkInAvailable;
    }

    public void setCheckInAvailable(boolean checkInAvailable) {
        this.checkInAvailable = checkInAvailable;
    }

    public boolean isShowBoardingPass() {
        return showBoardingPass;
    }

    public void setShowBoardingPass(boolean showBoardingPass) {
        this.showBoardingPass = showBoardingPass;
    }

    public boolean isCreateBoardingPass() {
        return createBoardingPass;
    }

    public void setCreateBoardingPass(boolean createBoardingPass) {
        this.createBoardingPass = createBoardingPass;
    }

    public boolean getBoardingPassFromCache() {
        return boardingPassFromCache;
    }

    public void setBoardingPassFromCache(boolean boardingPassFromCache) {
        this.boardingPassFromCache = boardingPassFromCache;
    }

    public long getRemainingOptionTime() {
        return remainingOptionTime;
    }

    public void setRemainingOptionTime(long remainingOptionTime) {
        this.remainingOptionTime = remainingOptionTime;
    }

    public long getRemainingTimeToCheckInOpening() {
        return remainingTimeToCheckInOpening;
    }

    public void setRemainingTimeToCheckInOpening(long remainingTimeToCheckInOpening) {
        this.remainingTimeToCheckInOpening = remainingTimeToCheckInOpening;
    }

    public long getRemainingTimeToLastCheckIn() {
        return remainingTimeToLastCheckIn;
    }

    public void setRemainingTimeToLastCheckIn(long remainingTimeToLastCheckIn) {
        this.remainingTimeToLastCheckIn = remainingTimeToLastCheckIn;
    }

    public String getMyFlightsIrrMessage() {
        return myFlightsIrrMessage;
    }

    public void setMyFlightsIrrMessage(String myFlightsIrrMessage) {
        this.myFlightsIrrMessage = myFlightsIrrMessage;
    }

    /**
     * The check-in button shows only while check-in is open for the booking.
     */
    public int getCheckInButtonVisibility() {
        // For example, when checkInAvailable is false this returns View.GONE. GONE removes the
        // button from the layout, where INVISIBLE would leave blank space.
        return checkInAvailable ? View.VISIBLE : View.GONE;
    }

    /**
     * The saved flights as flight segments, for the segment list of the booking card. Null when
     * no flights are saved.
     */
    public List<THYBookingFlightSegment> getThyBookingFlightSegment() {
        // Null flights give null, while an empty list gives a new empty list, so callers must
        // handle both cases.
        if (flights == null) {
            return null;
        }
        // A new list is built on every call, so adding, removing or re-setting segments in the
        // result does not change the saved flights.
        List<THYBookingFlightSegment> segments = new ArrayList<>();
        // Builds one segment per flight, in the same order. A null entry in flights throws
        // NullPointerException at the first getter call.
        for (MyFlightsItem flight : flights) {
            // Only the eight values set below are copied; every other segment field keeps its
            // default.
            THYBookingFlightSegment segment = new THYBookingFlightSegment();
            segment.setFlightCode(flight.getFlightCode());
            segment.setDepartureAirportCode(flight.getDepartureAirportCode());
            segment.setArrivalAirportCode(flight.getArrivalAirportCode());
            segment.setDepartureDateTime(flight.getDepartureDateTime());
            segment.setArrivalDateTime(flight.getArrivalDateTime());
            segment.setJourneyDurationInMilis(flight.getJourneyDurationInMilis());
            segment.setMyFlightsIRRStatus(flight.getMyFlightsIRRStatus());
            segment.setStatus(flight.getStatus());
            segments.add(segment);
        }
        return segments;
    }
}

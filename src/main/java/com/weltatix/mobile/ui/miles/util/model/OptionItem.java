/*
 * Holds one flight row of a list: airport codes and ports, departure and arrival times, duration,
 * booking codes, and flags that mark the row as a header, footer, section header or saved flight.
 * It implements FlightWrapper, and the overridden methods derive display values from these fields.
 * Times are formatted only when the row is not a saved flight and the date is set, and the ports
 * list is built fresh from the two codes. Every field is public, so setters are one of two ways
 * values arrive, and none of them checks one field or links it to another.
 */
package com.weltatix.mobile.ui.miles.util.model;

import com.weltatix.mobile.network.responses.model.THYFlightCode;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.booking.util.enums.OperatingAirlineType;
import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment;
import com.weltatix.mobile.ui.miles.util.enums.SavedFlightListSectionType;

import app.base.core.util.DateUtil;
import app.base.core.util.interfaces.FlightWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class OptionItem implements FlightWrapper, Serializable {
    public String arrivalAirportCode;
    public String departureAirportCode;
    public String fareBasisCode;
    public THYFlightCode flightCode;
    public THYPort arrivalAirport;
    public THYPort departureAirport;

    /**
     * Both getters return the stored Date object, so changing that object from outside changes
     * this item.
     */
    public Date arrivalDateTime;
    public Date departureDateTime;

    public String resBookDesigCode;

    public int groundDuration;
    /**
     * In milliseconds as an int, so its largest value, 2,147,483,647, is about 24.8 days.
     */
    public int journeyDurationInMilis;
    /**
     * Starts at -1 rather than 0, so a value of 0 only comes from an explicit setGroup(0).
     */
    public int group = -1;
    public int innerGroupindex;
    public int savedSequence;

    public boolean isHeader;
    public boolean isFooter;
    public boolean isSectionHeader;
    public boolean checkinAvailable = false;
    public boolean connected;
    public boolean isSavedFlight;

    public OperatingAirlineType operatingAirlineType;

    public SavedFlightListSectionType savedFlightListSectionType;

    public String title;

    public String pnr;
    public String rph;

    public boolean isAwardTicket;

    /**
     * Zero until setPassengerTypeQuantity is called.
     */
    public int passengerTypeQuantity;

    public int getPassengerTypeQuantity() {
        return passengerTypeQuantity;
    }

    public void setPassengerTypeQuantity(int passengerTypeQuantity) {
        this.passengerTypeQuantity = passengerTypeQuantity;
    }

    public boolean isAwardTicket() {
        return isAwardTicket;
    }

    public void setAwardTicket(boolean awardTicket) {
        isAwardTicket = awardTicket;
    }

    /**
     * Returns departureDateTime itself; there is no separate date-only field, so the time of day
     * comes along with it.
     */
    public Date getDepartureDate() {
        return departureDateTime;
    }

    @Override
    public long getDateDiffrence() {
        return 0;
    }

    /**
     * Widens the int journeyDurationInMilis to long without changing it, so 90000 ms is returned
     * as 90000.
     */
    @Override
    public long getTotalDuration() {
        return journeyDurationInMilis;
    }

    @Override
    public ArrayList<? extends FlightDetailSegment> getSegments() {
        return null;
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public THYFlightCode getFlightCode() {
        return flightCode;
    }

    public void setFlightCode(THYFlightCode flightCode) {
        this.flightCode = flightCode;
    }

    public int getGroundDuration() {
        return groundDuration;
    }

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public Date getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public void setDepartureAirport(THYPort departureAirport) {
        this.departureAirport = departureAirport;
    }

    public int getInnerGroupindex() {
        return innerGroupindex;
    }

    public boolean isSectionHeader() {
        return isSectionHeader;
    }

    public void setSectionHeader(boolean sectionHeader) {
        isSectionHeader = sectionHeader;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public void setArrivalDateTime(Date arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public void setDepartureDateTime(Date departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public void setArrivalAirport(THYPort arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getGroup() {
        return group;
    }

    public void setGroundDuration(int groundDuration) {
        this.groundDuration = groundDuration;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setJourneyDurationInMilis(int journeyDurationInMilis) {
        this.journeyDurationInMilis = journeyDurationInMilis;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setInnerGroupindex(int innerGroupindex) {
        this.innerGroupindex = innerGroupindex;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setOperatingAirlineType(OperatingAirlineType operatingAirlineType) {
        this.operatingAirlineType = operatingAirlineType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isCheckinAvailable() {
        return checkinAvailable;
    }

    public void setCheckinAvailable(boolean checkinAvailable) {
        this.checkinAvailable = checkinAvailable;
    }

    @Override
    public String getDepartureTime() {
        // The saved-flight check comes first, so a saved flight yields an empty string even when
        // departureDateTime is set.
        if (isSavedFlight)
            return "";
        // A null date gives an empty string instead of being passed to DateUtil.formatTime.
        if (departureDateTime != null)
            return DateUtil.formatTime(departureDateTime);
        else return "";
    }

    @Override
    public String getArrivalTime() {
        // Follows the same rules as getDepartureTime: the saved-flight check comes first, then a
        // null check on arrivalDateTime.
        if (isSavedFlight)
            return "";
        if (arrivalDateTime != null)
            return DateUtil.formatTime(arrivalDateTime);
        else return "";
    }

    @Override
    public ArrayList<String> getPorts() {
        // Builds a new two-element list on each call, departure code first and arrival code
        // second; an unset code is added as null, since ArrayList accepts null.
        ArrayList<String> ports = new ArrayList<>();
        ports.add(departureAirportCode);
        ports.add(arrivalAirportCode);

        return ports;
    }

    public boolean isDomestic() {
        // Both ports must be set and both must report isDomestic. The null checks come first and
        // && stops early, so a missing port gives false without calling isDomestic. The codes
        // alone are not consulted, so an item that has codes but no THYPort objects is not
        // domestic.
        return departureAirport != null && arrivalAirport != null &&
                departureAirport.isDomestic() && arrivalAirport.isDomestic();
    }

    /**
     * Also read by getDepartureTime and getArrivalTime, which return empty strings while it is
     * true.
     */
    public boolean isSavedFlight() {
        return isSavedFlight;
    }

    public void setSavedFlight(boolean savedFlight) {
        isSavedFlight = savedFlight;
    }

    public int getSavedSequence() {
        return savedSequence;
    }

    public void setSavedSequence(int savedSequence) {
        this.savedSequence = savedSequence;
    }

    public String getTitle() {
        return title;
    }

    public SavedFlightListSectionType getSavedFlightListSectionType() {
        return savedFlightListSectionType;
    }

    public void setSavedFlightListSectionType(SavedFlightListSectionType savedFlightListSectionType) {
        this.savedFlightListSectionType = savedFlightListSectionType;
    }

    public int getJourneyDurationInMilis() {
        return journeyDurationInMilis;
    }
}

/*
 * Serializable flight option that also serves as a list row: flags mark it as a header, footer,
 * section header or saved flight, and group with innerGroupindex places it inside a grouping. It
 * implements FlightWrapper by formatting the stored dates, listing the two port codes and
 * returning the duration as a non-negative long. Saved flights suppress both times, and domestic
 * status is derived from the two port objects.
 */
package com.weltatix.mobile.ui.miles.model;

import com.weltatix.mobile.network.responses.model.THYFlightCode;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.booking.util.enums.OperatingAirlineType;
import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment;
import com.weltatix.mobile.ui.miles.model.enums.SavedFlightListSectionType;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.interfaces.FlightWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Java serialization writes every non-null field, so the port and flight code objects held here
 * must be serializable for writing an item to succeed; the enum fields always are.
 */
public class OptionItem implements FlightWrapper, Serializable {

    private THYPort arrivalAirport;
    private String arrivalAirportCode;
    private Date arrivalDateTime;
    private THYPort departureAirport;
    private String departureAirportCode;
    private Date departureDateTime;
    private THYFlightCode flightCode;
    private int groundDuration;
    /**
     * Starts at -1 instead of 0, so an item whose group was never set differs from one placed in
     * group 0.
     */
    private int group = -1;
    private int innerGroupindex;
    /**
     * Stored as an int; getJourneyDurationInMilis returns it with its sign, while getTotalDuration
     * returns its magnitude.
     */
    private int journeyDurationInMilis;
    private int passengerTypeQuantity;
    private String pnr;
    private String rph;
    private String title;
    private boolean isFooter;
    private boolean isHeader;

    private boolean isSavedFlight;

    /**
     * savedSequence and the saved-flight flag are set independently; setting one does not change
     * the other.
     */
    private int savedSequence;

    private String fareBasisCode;
    private String resBookDesigCode;

    private boolean isSectionHeader;

    private SavedFlightListSectionType savedFlightListSectionType;

    private boolean isAwardTicket;

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    /**
     * Explicitly false, matching the boolean default; it becomes true only through
     * setCheckinAvailable.
     */
    private boolean checkinAvailable = false;

    private boolean connected;

    /**
     * True only when both port objects are present and each reports itself domestic; a missing
     * port on either side gives false, so an item that has only port codes set is never domestic.
     */
    public boolean isDomestic() {
        if (departureAirport != null && arrivalAirport != null &&
                departureAirport.isDomestic() && arrivalAirport.isDomestic()) {
            return true;
        }
        return false;
    }

    public boolean isSectionHeader() {
        return isSectionHeader;
    }

    public void setSectionHeader(boolean sectionHeader) {
        isSectionHeader = sectionHeader;
    }

    public int getSavedSequence() {
        return savedSequence;
    }

    public void setSavedSequence(int savedSequence) {
        this.savedSequence = savedSequence;
    }

    public boolean isSavedFlight() {
        return isSavedFlight;
    }

    public void setSavedFlight(boolean savedFlight) {
        isSavedFlight = savedFlight;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    private OperatingAirlineType operatingAirlineType;

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public Date getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(Date arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    /**
     * Returns departureDateTime; the matching setter is setDepartureDateTime.
     */
    public Date getDepartureDate() {
        return departureDateTime;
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

    public void setGroundDuration(int groundDuration) {
        this.groundDuration = groundDuration;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getInnerGroupindex() {
        return innerGroupindex;
    }

    public void setInnerGroupindex(int innerGroupindex) {
        this.innerGroupindex = innerGroupindex;
    }

    public int getJourneyDurationInMilis() {
        return journeyDurationInMilis;
    }

    public void setJourneyDurationInMilis(int journeyDurationInMilis) {
        this.journeyDurationInMilis = journeyDurationInMilis;
    }

    public int getPassengerTypeQuantity() {
        return passengerTypeQuantity;
    }

    public void setPassengerTypeQuantity(int passengerTypeQuantity) {
        this.passengerTypeQuantity = passengerTypeQuantity;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    public SavedFlightListSectionType getSavedFlightListSectionType() {
        return savedFlightListSectionType;
    }

    public void setSavedFlightListSectionType(SavedFlightListSectionType savedFlightListSectionType) {
        this.savedFlightListSectionType = savedFlightListSectionType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Within this class the port objects are read only by isDomestic; getPorts returns the port
     * codes instead.
     */
    public void setArrivalAirport(THYPort arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public boolean isAwardTicket() {
        return isAwardTicket;
    }

    public void setAwardTicket(boolean awardTicket) {
        isAwardTicket = awardTicket;
    }

    public void setDepartureAirport(THYPort departureAirport) {
        this.departureAirport = departureAirport;
    }

    public void setDepartureDateTime(Date departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public boolean isCheckinAvailable() {
        return checkinAvailable;
    }

    public void setCheckinAvailable(boolean checkinAvailable) {
        this.checkinAvailable = checkinAvailable;
    }

    public void setOperatingAirlineType(OperatingAirlineType operatingAirlineType) {
        this.operatingAirlineType = operatingAirlineType;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    @Override
    public String getArrivalTime() {
        // A saved flight reports an empty arrival time even when arrivalDateTime is set, because
        // the saved check runs before the null check.
        if (isSavedFlight) {
            return "";
        }
        // Items that are not saved but have no arrival date also give an empty string.
        if (arrivalDateTime != null) {
            return DateUtil.getTimeWithoutDate(arrivalDateTime);
        }
        return "";
    }

    @Override
    public String getDepartureTime() {
        // Same rule as getArrivalTime: saved flights and missing departure dates both produce an
        // empty string.
        if (isSavedFlight) {
            return "";
        }
        if (departureDateTime != null) {
            return DateUtil.getTimeWithoutDate(departureDateTime);
        }
        return "";
    }

    @Override
    public ArrayList<String> getPorts() {
        // New list per call holding the departure code and then the arrival code; null codes stay
        // as null entries, so the list always has exactly two elements.
        ArrayList<String> ports = new ArrayList<>();
        ports.add(departureAirportCode);
        ports.add(arrivalAirportCode);
        return ports;
    }

    @Override
    public long getTotalDuration() {
        // Negation uses -1L, so the int is widened before multiplying: a stored -2147483648
        // becomes 2147483648 instead of overflowing back to a negative value, and -5400000 becomes
        // 5400000.
        return journeyDurationInMilis < 0 ? journeyDurationInMilis * -1L : journeyDurationInMilis;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    @Override
    public long getDateDiffrence() {
        // Always 0 for options.
        return 0;
    }

    @Override
    public ArrayList<? extends FlightDetailSegment> getSegments() {
        // Returns null rather than an empty list; iterating the result without a null check throws
        // NullPointerException.
        return null;
    }
}

/*
 * Flight entry adapted to the FlightWrapper interface: plain properties hold flight code, ports,
 * port codes, dates with their time zone strings, PNR, trip type and statuses, and the overridden
 * methods derive display values from them. Times come from DateUtil.getTimeWithoutDate over the
 * stored dates, ports are the two code strings, and total duration is the stored duration. The
 * interface's date difference and segment methods return fixed values here.
 */
package com.weltatix.mobile.ui.miles.model;

import com.weltatix.mobile.network.responses.model.THYFlightCode;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.interfaces.FlightWrapper;

import java.util.ArrayList;
import java.util.Date;

public class MyFlightsItem implements FlightWrapper {

    private THYFlightCode flightCode;
    private THYPort arrivalAirport;
    private THYPort departureAirport;
    private String departureAirportCode;
    private String arrivalAirportCode;
    private Date departureDateTime;
    private Date arrivalDateTime;
    /**
     * Kept as separate strings beside the Date fields; getArrivalTime and getDepartureTime format
     * the dates without consulting them.
     */
    private String arrivalDateTimeTimeZone;
    private String departureDateTimeTimeZone;
    private int journeyDurationInMilis;
    private String pnr;
    private String tripType;

    /**
     * Returns the magnitude of the stored duration, so a stored -5400000 comes back as 5400000.
     * For Integer.MIN_VALUE the int multiplication overflows and the result stays negative.
     */
    public int getJourneyDurationInMilis() {
        if (journeyDurationInMilis < 0) {
            return journeyDurationInMilis * -1;
        }
        return journeyDurationInMilis;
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

    public Date getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(Date departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public String getDepartureDateTimeTimeZone() {
        return departureDateTimeTimeZone;
    }

    public void setDepartureDateTimeTimeZone(String departureDateTimeTimeZone) {
        this.departureDateTimeTimeZone = departureDateTimeTimeZone;
    }

    public Date getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(Date arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public String getArrivalDateTimeTimeZone() {
        return arrivalDateTimeTimeZone;
    }

    public void setArrivalDateTimeTimeZone(String arrivalDateTimeTimeZone) {
        this.arrivalDateTimeTimeZone = arrivalDateTimeTimeZone;
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public THYFlightCode getFlightCode() {
        return flightCode;
    }

    public void setFlightCode(THYFlightCode flightCode) {
        this.flightCode = flightCode;
    }

    public THYPort getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(THYPort arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public THYPort getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(THYPort departureAirport) {
        this.departureAirport = departureAirport;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    /**
     * myFlightsIRRStatus and status are independent strings; neither is derived from the other or
     * from the dates.
     */
    private String myFlightsIRRStatus;

    public String getMyFlightsIRRStatus() {
        return myFlightsIRRStatus;
    }

    public void setMyFlightsIRRStatus(String myFlightsIRRStatus) {
        this.myFlightsIRRStatus = myFlightsIRRStatus;
    }

    @Override
    public String getArrivalTime() {
        // A missing arrival date yields an empty string instead of calling DateUtil with null.
        if (arrivalDateTime != null) {
            return DateUtil.getTimeWithoutDate(arrivalDateTime);
        }
        return "";
    }

    @Override
    public String getDepartureTime() {
        // Same null guard as getArrivalTime, applied to the departure date.
        if (departureDateTime != null) {
            return DateUtil.getTimeWithoutDate(departureDateTime);
        }
        return "";
    }

    @Override
    public ArrayList<String> getPorts() {
        // Builds a fresh two-element list on each call, departure code first and then arrival
        // code; null codes are added as null entries.
        ArrayList<String> ports = new ArrayList<>();
        ports.add(departureAirportCode);
        ports.add(arrivalAirportCode);
        return ports;
    }

    @Override
    public long getTotalDuration() {
        // Unlike getJourneyDurationInMilis, this keeps the sign and widens to long, so a stored
        // -5400000 is returned as -5400000.
        return journeyDurationInMilis;
    }

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public long getDateDiffrence() {
        // Always 0 for this type.
        return 0;
    }

    @Override
    public ArrayList<? extends FlightDetailSegment> getSegments() {
        // Returns null rather than an empty list; iterating the result without a null check throws
        // NullPointerException.
        return null;
    }
}

/*
 * Carries one flight leg's origin and destination for a search request. It holds a departure
 * date-time, the two airports as THYPort objects, and flattened copies of each airport's code,
 * country code and multiport flag. setDeparturePortInfo and setArrivalPortInfo fill the flattened
 * fields from a THYPort. setOriginAirport and setDestinationAirport store the port object itself.
 * Neither path sets the other, so a caller that needs both the object and the flattened values
 * must call both.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.THYPort;

import java.io.Serializable;

public class THYOriginDestinationInformationReq implements Serializable {
    private THYDepartureDateTimeReq departureDateTime;
    private THYPort destinationAirport;

    /**
     * Builds a debug string from the date-time and the six flattened fields only; the two THYPort
     * objects and selectedForStopOver are left out. String fields are wrapped in quotes, so a null
     * code prints as 'null'.
     */
    @Override
    public String toString() {
        return new StringBuilder()
            .append("THYOriginDestinationInformationReq{")
            .append("departureDateTime=").append(departureDateTime).append(", ")
            .append("originAirportCode='").append(originAirportCode).append("'").append(", ")
            .append("destinationAirportCode='").append(destinationAirportCode).append("'").append(", ")
            .append("originMultiport=").append(originMultiport).append(", ")
            .append("destinationMultiport=").append(destinationMultiport).append(", ")
            .append("originCountryCode='").append(originCountryCode).append("'").append(", ")
            .append("destinationCountryCode='").append(destinationCountryCode).append("'")
            .append("}")
            .toString();
    }

    /**
     * These flattened fields are what the port-info setters below write; they can also be set one
     * by one.
     */
    private boolean destinationMultiport;
    private String destinationAirportCode;
    private String destinationCountryCode;
    private THYPort originAirport;
    private String originAirportCode;
    private String originCountryCode;
    private boolean originMultiport;
    private boolean selectedForStopOver;

    public THYDepartureDateTimeReq getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(THYDepartureDateTimeReq departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public THYPort getOriginAirport() {
        return originAirport;
    }

    public void setOriginAirport(THYPort originAirport) {
        this.originAirport = originAirport;
    }

    public THYPort getDestinationAirport() {
        return destinationAirport;
    }

    public void setDestinationAirport(THYPort destinationAirport) {
        this.destinationAirport = destinationAirport;
    }

    public boolean isSelectedForStopOver() {
        return selectedForStopOver;
    }

    public void setSelectedForStopOver(boolean selectedForStopOver) {
        this.selectedForStopOver = selectedForStopOver;
    }

    public String getOriginAirportCode() {
        return originAirportCode;
    }

    public void setOriginAirportCode(String originAirportCode) {
        this.originAirportCode = originAirportCode;
    }

    public String getDestinationAirportCode() {
        return destinationAirportCode;
    }

    public void setDestinationAirportCode(String destinationAirportCode) {
        this.destinationAirportCode = destinationAirportCode;
    }

    public boolean isOriginMultiport() {
        return originMultiport;
    }

    public void setOriginMultiport(boolean originMultiport) {
        this.originMultiport = originMultiport;
    }

    public boolean isDestinationMultiport() {
        return destinationMultiport;
    }

    public void setDestinationMultiport(boolean destinationMultiport) {
        this.destinationMultiport = destinationMultiport;
    }

    public String getOriginCountryCode() {
        return originCountryCode;
    }

    public void setOriginCountryCode(String originCountryCode) {
        this.originCountryCode = originCountryCode;
    }

    public String getDestinationCountryCode() {
        return destinationCountryCode;
    }

    public void setDestinationCountryCode(String destinationCountryCode) {
        this.destinationCountryCode = destinationCountryCode;
    }

    /**
     * Copies the port's code, country code and multiport flag into the origin fields, and a null
     * port changes nothing. originAirport itself is not touched. For example, a port with code IST
     * and isMultiple false sets originAirportCode to IST and originMultiport to false.
     */
    public void setDeparturePortInfo(THYPort departurePort) {
        if (departurePort != null) {
            setDepartureAirportCode(departurePort.getCode());
            setOriginCountryCode(departurePort.getCountryCode());
            setOriginMultiport(departurePort.isMultiple());
        }
    }

    /**
     * Writes the same field as setOriginAirportCode, so either setter can be used.
     */
    public void setDepartureAirportCode(String departureAirportCode) {
        this.originAirportCode = departureAirportCode;
    }

    /**
     * Does for the destination fields what setDeparturePortInfo does for the origin fields. A null
     * port is ignored, and destinationAirport is left as it was.
     */
    public void setArrivalPortInfo(THYPort arrivalPort) {
        if (arrivalPort != null) {
            setArrivalAirportCode(arrivalPort.getCode());
            setDestinationCountryCode(arrivalPort.getCountryCode());
            setDestinationMultiport(arrivalPort.isMultiple());
        }
    }

    /**
     * Writes the same field as setDestinationAirportCode.
     */
    public void setArrivalAirportCode(String arrivalAirportCode) {
        this.destinationAirportCode = arrivalAirportCode;
    }
}

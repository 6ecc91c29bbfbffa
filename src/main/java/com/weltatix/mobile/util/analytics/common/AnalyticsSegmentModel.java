/*
 * Mutable holder for one flight segment's analytics fields, filled by FlightDimensionsUtil from a
 * booking segment and read back when per-segment values are joined. Setters and getters only store
 * and return, with no checks, so any object field may be null and flightDuration is 0 until set.
 */
package com.weltatix.mobile.util.analytics.common;

import java.util.Date;

public class AnalyticsSegmentModel {
    private String cabinType;
    /**
     * Holds the flight code's airline code, or an empty string when the segment has no flight
     * code; FlightDimensionsUtil collapses repeated values when listing carriers.
     */
    private String operatingCarrier;
    /**
     * Passed as is to DateUtil, both for the formatted duration and for the minutes value, so both
     * readings depend on the unit the booking segment supplies.
     */
    private long flightDuration;
    private Date departureDate;
    private Date arrivalDate;
    private String rbd;
    private String departureAirportCode;
    private String arrivalAirportCode;
    /**
     * FlightDimensionsUtil always sets this from getRouteType, which never returns null;
     * getPriorRouteType relies on that when it calls getPriority without a check.
     */
    private AnalyticsRouteType routeType;

    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }

    public void setOperatingCarrier(String operatingCarrier) {
        this.operatingCarrier = operatingCarrier;
    }

    public void setFlightDuration(long flightDuration) {
        this.flightDuration = flightDuration;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setRbd(String rbd) {
        this.rbd = rbd;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public void setRouteType(AnalyticsRouteType routeType) {
        this.routeType = routeType;
    }

    public String getCabinType() {
        return cabinType;
    }

    public String getOperatingCarrier() {
        return operatingCarrier;
    }

    public long getFlightDuration() {
        return flightDuration;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public String getRbd() {
        return rbd;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public AnalyticsRouteType getRouteType() {
        return routeType;
    }
}

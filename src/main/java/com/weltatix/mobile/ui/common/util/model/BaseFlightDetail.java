package com.weltatix.mobile.ui.common.util.model;

import com.weltatix.mobile.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * The route and times of one flight segment, shared by the flight header rows of the seat, paid
 * meal and ancillary lists.
 */
public class BaseFlightDetail implements Serializable {

    private String departureAirport;
    private String arrivalAirport;
    private String departureCity;
    private String arrivalCity;
    private Date departureDateTime;
    private Date arrivalDateTime;

    public String getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public String getDepartureCity() {
        return departureCity;
    }

    public void setDepartureCity(String departureCity) {
        this.departureCity = departureCity;
    }

    public String getArrivalCity() {
        return arrivalCity;
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    /**
     * The departure time as shown in the flight header rows, e.g. "13:00".
     */
    public String getDepartureDateTime() {
        return DateUtil.getTimeWithoutDate(departureDateTime);
    }

    public Date getDepartureDate() {
        return departureDateTime;
    }

    public void setDepartureDateTime(Date departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    /**
     * The arrival time as shown in the flight header rows, e.g. "15:30".
     */
    public String getArrivalDateTime() {
        return DateUtil.getTimeWithoutDate(arrivalDateTime);
    }

    public void setArrivalDateTime(Date arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }
}

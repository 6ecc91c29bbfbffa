/*
 * Collects the flight and ticket details of a missing-miles claim and passes this object to the
 * provider's getMissingRetro, tagged GET_MISSING_RETRO. Each field is written only through its
 * setter, none has a getter, and no setter checks its input.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import java.util.Date;

import retrofit2.Call;

public class GetMissingMileRetroRequest extends BaseRequest {

    private String destinationPortCode;
    private String flightClass;
    /**
     * flightDate is a java.util.Date, so it carries a time of day as well as the date, and like
     * the other fields it stays null until set.
     */
    private Date flightDate;
    private String flightNumber;
    private String originPortCode;
    private String ticketNumber;
    private String ticketedName;
    private String ticketedSurname;


    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getMissingRetro(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_MISSING_RETRO;
    }

    public void setDestinationPortCode(String destinationPortCode) {
        this.destinationPortCode = destinationPortCode;
    }

    public void setFlightClass(String flightClass) {
        this.flightClass = flightClass;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that Date object
     * show in this request.
     */
    public void setFlightDate(Date flightDate) {
        this.flightDate = flightDate;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setOriginPortCode(String originPortCode) {
        this.originPortCode = originPortCode;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTicketedName(String ticketedName) {
        this.ticketedName = ticketedName;
    }

    public void setTicketedSurname(String ticketedSurname) {
        this.ticketedSurname = ticketedSurname;
    }

}

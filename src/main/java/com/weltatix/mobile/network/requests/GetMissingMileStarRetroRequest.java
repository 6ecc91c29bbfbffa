/*
 * Has the same fields as the plain missing-miles claim plus company and seatNumber. This object
 * goes to the provider's getMissingStar and is tagged GET_MISSING_STAR.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import java.util.Date;

import retrofit2.Call;

public class GetMissingMileStarRetroRequest extends BaseRequest {

    /**
     * company and seatNumber are the fields this claim has that GetMissingMileRetroRequest lacks,
     * and both stay null unless their setters are called.
     */
    private String company;
    private String destinationPortCode;
    private String flightClass;
    private Date flightDate;
    private String flightNumber;
    private String originPortCode;
    private String seatNumber;
    private String ticketNumber;
    private String ticketedName;
    private String ticketedSurname;


    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getMissingStar(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_MISSING_STAR;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDestinationPortCode(String destinationPortCode) {
        this.destinationPortCode = destinationPortCode;
    }

    public void setFlightClass(String flightClass) {
        this.flightClass = flightClass;
    }

    /**
     * The Date reference is stored as given, not copied, so mutating it afterwards changes what
     * this request holds.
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

    /**
     * seatNumber is a plain String, so any seat text is stored unchecked.
     */
    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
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

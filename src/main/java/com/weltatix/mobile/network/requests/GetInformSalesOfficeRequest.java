/*
 * Bundles ticket numbers, pnr and surname for an inform-sales-office call. getCall passes the
 * object to the service provider, and each field has a getter and a setter so callers can read
 * back what was set.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import java.util.ArrayList;

import retrofit2.Call;

public class GetInformSalesOfficeRequest extends BaseRequest {

    private ArrayList<String> ticketNumberList;
    private String pnr;
    private String surname;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getInformSalesOffice(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_INFORM_SALES_OFFICE;
    }

    public ArrayList<String> getTicketNumberList() {
        return ticketNumberList;
    }

    /**
     * Stores the list by reference, so changes the caller makes afterwards are part of this
     * request too.
     */
    public void setTicketNumberList(ArrayList<String> ticketNumberList) {
        this.ticketNumberList = ticketNumberList;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}

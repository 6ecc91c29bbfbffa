/*
 * Baggage-status lookup. A booking is identified by lastName and pnr, along with a list of
 * e-ticket numbers. getCall passes the whole object to getBaggageStatus, tagged
 * GET_BAGGAGE_TRACKING.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import java.util.ArrayList;

import retrofit2.Call;

public class GetBaggageStatusRequest extends BaseRequest {

    private String lastName;
    private String pnr;
    /**
     * The accessors spell this name with a capital E (getETicketNumberList and
     * setETicketNumberList) even though the field starts with a lowercase e.
     */
    private ArrayList<String> eTicketNumberList;

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public ArrayList<String> getETicketNumberList() {
        return eTicketNumberList;
    }

    /**
     * The list is stored by reference, so edits the caller makes afterwards show up in the
     * request.
     */
    public void setETicketNumberList(ArrayList<String> eTicketNumberList) {
        this.eTicketNumberList = eTicketNumberList;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getBaggageStatus(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_BAGGAGE_TRACKING;
    }
}

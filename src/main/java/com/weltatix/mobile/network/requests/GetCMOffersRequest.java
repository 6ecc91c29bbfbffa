/*
 * CM-offers request. It carries route, date, currency, booking and classification values, almost
 * all as plain Strings. Every field has only a setter, and getCall passes the whole object to
 * getCMOffers. Unlike GetAvailabilityBaseRequest, no enum is converted here, so callers must
 * supply the final text themselves.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.ui.booking.util.model.FareFamilyCodeItem;

import java.util.ArrayList;

import retrofit2.Call;

public class GetCMOffersRequest extends BaseRequest {

    private THYContactInfo contactInfo;
    /**
     * A String, not a boolean as in GetAvailabilityBaseRequest, so it carries whatever text the
     * caller sets.
     */
    private String domestic;
    /**
     * Taken as text directly; unlike GetAvailabilityBaseRequest.setTransactionType, no enum name()
     * conversion happens here.
     */
    private String transactionType;
    private String sourceType;
    private String moduleType;
    private String tripType;
    /**
     * The only list field; it is stored as given, not copied.
     */
    private ArrayList<FareFamilyCodeItem> fareFamilyCodeList;
    private String origin;

    private String pnr;
    private String surname;

    private String destination;
    /**
     * Dates are plain Strings, so their format is whatever the caller puts in; no parsing or
     * checking happens here.
     */
    private String flightDate;

    private String paymentCurrencyCode;

    /**
     * Like flightDate, this stays null unless setTicketingDate is called.
     */
    private String ticketingDate;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getCMOffers(this);
    }


    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_CM_OFFERS;
    }


    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setContactInfo(THYContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setFareFamilyCodeList(ArrayList<FareFamilyCodeItem> fareFamilyCodeList) {
        this.fareFamilyCodeList = fareFamilyCodeList;
    }

    public void setPaymentCurrencyCode(String paymentCurrencyCode) {
        this.paymentCurrencyCode = paymentCurrencyCode;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public void setTicketingDate(String ticketingDate) {
        this.ticketingDate = ticketingDate;
    }

    public void setDomestic(String domestic) {
        this.domestic = domestic;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }
}

/*
 * Describes a search for the cheapest fares: legs, passenger types, fare family, trip type,
 * transaction type, domestic and spa flags, and a ticket designator code. getCall sends the
 * inherited getHashToken() value together with the request object to the provider's
 * getCheapestPrices, tagged GET_CHEAPEST_PRICE. successFulRequestDuration returns 5.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Gets cheapest prices request model.
 */
public class GetCheapestPricesRequest extends BaseRequest {
    private String fareFamily;
    private ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList;
    private ArrayList<THYPassengerTypeReq> passengerTypeList;

    /**
     * Set only from a TransactionType via name(); no setter takes a plain string.
     */
    private String transactionType;

    /**
     * "OW":One Way,"RT":Round Trip
     */
    private String tripType;

    private boolean domestic;
    /**
     * Both flags are false until their setters run.
     */
    private boolean spa;
    private String ticketDesignatorCode;


    public String getFareFamily() {
        return fareFamily;
    }

    public void setFareFamily(String fareFamily) {
        this.fareFamily = fareFamily;
    }

    public ArrayList<THYOriginDestinationInformationReq> getOriginDestinationInformationList() {
        return originDestinationInformationList;
    }

    public void setOriginDestinationInformationList(ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList) {
        this.originDestinationInformationList = originDestinationInformationList;
    }

    public ArrayList<THYPassengerTypeReq> getPassengerTypeList() {
        return passengerTypeList;
    }

    public void setPassengerTypeList(ArrayList<THYPassengerTypeReq> passengerTypeList) {
        this.passengerTypeList = passengerTypeList;
    }

    @Override
    public Call getCall() {
        // GetCheapestPricesRequest.this is the same object as this. getHashToken() is called anew
        // on each getCall, so the token is read when the call is built, not when fields are set.
        return ServiceProvider.getProvider().getCheapestPrices(getHashToken(), GetCheapestPricesRequest.this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_CHEAPEST_PRICE;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    /**
     * Stores the enum constant's declared name; a null argument throws NullPointerException.
     */
    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType.name();
    }

    public boolean isDomestic() {
        return domestic;
    }

    public void setDomestic(boolean domestic) {
        this.domestic = domestic;
    }

    @Override
    public float successFulRequestDuration() {
        return 5;
    }

    public boolean isSpa() {
        return spa;
    }

    public void setSpa(boolean spa) {
        this.spa = spa;
    }

    /**
     * Has no getter in this class; null until this setter runs.
     */
    public void setTicketDesignatorCode(String ticketDesignatorCode) {
        this.ticketDesignatorCode = ticketDesignatorCode;
    }
}

/*
 * Gathers trip details for the passenger type query. The origin-destination list, the transaction
 * and trip types and the award ticket flag are set, then this object goes to getPassengerType,
 * tagged GET_PASSENGER_TYPE.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;

import java.util.ArrayList;

import retrofit2.Call;

public class GetPassengerTypeRequest extends BaseRequest {

    private ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList;
    private String transactionType;
    private String tripType;
    private boolean hasAwardTicketBefore;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getPassengerType(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_PASSENGER_TYPE;
    }

    /**
     * Overrides the inherited successFulRequestDuration with a fixed 5 that applies to this
     * request only.
     */
    @Override
    public float successFulRequestDuration() {
        return 5;
    }

    public void setHasAwardTicketBefore(boolean hasAwardTicketBefore) {
        this.hasAwardTicketBefore = hasAwardTicketBefore;
    }

    /**
     * Keeps the caller's list, not a copy, so items added to it afterwards become part of this
     * request.
     */
    public void setOriginDestinationInformationList(ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList) {
        this.originDestinationInformationList = originDestinationInformationList;
    }

    /**
     * Stores the enum's name() text, and a null argument throws NullPointerException.
     */
    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType.name();
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

}
